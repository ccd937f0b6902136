// Stand-in for the ad SDK, which is not rebuilt here. It holds no ads: every session it creates
// reports "no fill". It keeps what the app hands it: the interval, the recommend switch and the
// ads configuration.
package lib.sdk.ads;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;

import lib.app.core.base.ads.loader.AdSessionImpl;

public final class AdSdk {
    public static final AdSdk instance = new AdSdk();

    private int interval;
    private boolean recommendSwitchShown;
    private UniAdsProto$AdsConfiguration configuration;

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return instance;
    }

    public AdSdk setInterval(int seconds) {
        interval = seconds;
        return this;
    }

    /**
     * Parses and keeps the ads configuration; bytes that don't parse leave the kept one as it was.
     */
    public void loadConfig(byte[] bytes) {
        try {
            configuration = MessageNano.mergeFrom(new UniAdsProto$AdsConfiguration(), bytes);
        } catch (InvalidProtocolBufferNanoException e) {
            android.util.Log.w("AdSdk", "bad ads configuration", e);
        }
    }

    public void showRecommendSwitch(boolean show) {
        recommendSwitchShown = show;
    }

    public int getInterval() {
        return interval;
    }

    public boolean isRecommendSwitchShown() {
        return recommendSwitchShown;
    }

    public UniAdsProto$AdsConfiguration getConfiguration() {
        return configuration;
    }

    public AdSession createSession() {
        return new AdSessionImpl();
    }
}
