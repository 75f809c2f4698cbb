// Stand-in for the game host's service framework: what every service implements.
package com.bytedance.ttgame.tob.framework.service.annotation;

public interface IService {
}
