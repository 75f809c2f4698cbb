// Stand-in for the Douyin open SDK (the maker's, not served): the config that its requests use.
package com.bytedance.sdk.open.aweme.init;

import android.content.Context;

import com.bytedance.sdk.open.aweme.core.OpenHostInfoService;
import com.bytedance.sdk.open.aweme.core.OpenLogService;

import org.json.JSONObject;

import java.util.Map;

public class DouYinOpenSDKConfig {
    public interface EventService {
        void onEvent(String event, JSONObject params);
    }

    public interface OpenOptionService {
        Map<String, String> getOpenOptions();
    }

    public Context context;
    public String clientKey;
    public EventService eventService;
    public OpenHostInfoService hostInfoService;
    public OpenLogService logService;
    public OpenOptionService openOptionService;
    public boolean useClientTicket;

    public static class Builder {
        private final DouYinOpenSDKConfig config = new DouYinOpenSDKConfig();

        public Builder context(Context context) {
            config.context = context;
            return this;
        }

        public Builder clientKey(String clientKey) {
            config.clientKey = clientKey;
            return this;
        }

        public Builder eventService(EventService eventService) {
            config.eventService = eventService;
            return this;
        }

        public Builder hostInfoService(OpenHostInfoService hostInfoService) {
            config.hostInfoService = hostInfoService;
            return this;
        }

        public Builder logService(OpenLogService logService) {
            config.logService = logService;
            return this;
        }

        public Builder openOptionService(OpenOptionService openOptionService) {
            config.openOptionService = openOptionService;
            return this;
        }

        public Builder useClientTicket(boolean useClientTicket) {
            config.useClientTicket = useClientTicket;
            return this;
        }

        public DouYinOpenSDKConfig build() {
            return config;
        }
    }
}
