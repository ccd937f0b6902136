/*
 * Robolectric tests of the UniAdsProto$ nano messages. A full configuration must survive
 * serialise, parse and reserialise unchanged, and repeated typeIds must parse in both wire forms
 * with an out-of-range value dropped. AdsPage must leave some default fields out when written and
 * ignore an unknown pageStyle when read. The configuration must also cross a Parcel through its
 * CREATOR. configuration() builds the shared sample so that nearly every message type and kind of
 * field carries a value.
 */
package com.zenralix.uniads.proto.nano;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.protobuf.nano.MessageNano;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UniAdsProtoTest {

    private static UniAdsProto$AdsConfiguration configuration() {
        UniAdsProto$TTProviderParams tt = new UniAdsProto$TTProviderParams();
        tt.enabled = false;
        tt.mode = 0;
        tt.typeIds = new int[] {1, 3, 5};
        tt.level = 4;
        UniAdsProto$AdsCacheParams cache = new UniAdsProto$AdsCacheParams();
        cache.cacheMode = 2;
        cache.cacheLimit = 8;
        UniAdsProto$AdsProviderParams ttProvider = new UniAdsProto$AdsProviderParams();
        ttProvider.providerType = 1;
        ttProvider.providerName = "tt";
        ttProvider.cacheParams = new UniAdsProto$AdsCacheParams[] {cache};
        // valueCase is set along with providerParams, 4 beside the TT params and 5 beside the GDT
        // params, and the round trip checks that each pair comes back together.
        ttProvider.valueCase = 4;
        ttProvider.providerParams = tt;
        UniAdsProto$GDTProviderParams gdt = new UniAdsProto$GDTProviderParams();
        gdt.enabled = true;
        UniAdsProto$AdsProviderParams gdtProvider = new UniAdsProto$AdsProviderParams();
        gdtProvider.providerType = 2;
        gdtProvider.providerName = "gdt";
        gdtProvider.valueCase = 5;
        gdtProvider.providerParams = gdt;

        UniAdsProto$BaseAdsPlacement base = new UniAdsProto$BaseAdsPlacement();
        base.placementType = 2;
        base.placementId = "splash-1";
        base.priority = 3;
        base.weight = 0;
        // A non-ASCII tag makes the encoded length differ from the char count (three UTF-8 bytes
        // for one char).
        base.tags = new String[] {"a", "二"};
        base.expireTime = 600;
        UniAdsProto$SplashParams splash = new UniAdsProto$SplashParams();
        splash.adTag = "open";
        splash.preload = true;
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = base;
        placement.type = 2;
        placement.value = splash;
        UniAdsProto$AdsPage home = new UniAdsProto$AdsPage();
        home.pageId = "home";
        home.pageType = 1;
        home.pageStyle = 2;
        home.refreshInterval = 30;
        // The same placement object is listed twice, giving two equal repeated entries that parse
        // back as two messages.
        home.placements = new UniAdsProto$AdsPlacement[] {placement, placement};
        UniAdsProto$AdsPage result = new UniAdsProto$AdsPage();
        result.pageId = "result";

        UniAdsProto$AdsConfiguration configuration = new UniAdsProto$AdsConfiguration();
        // 1L << 40 is 1099511627776, beyond 32 bits, so a field handled as 32 bits anywhere would
        // lose it.
        configuration.configVersion = 1L << 40;
        configuration.updateInterval = 3600;
        configuration.region = "cn";
        configuration.enabled = true;
        configuration.providerParams = new UniAdsProto$AdsProviderParams[] {ttProvider, gdtProvider};
        configuration.pages = new UniAdsProto$AdsPage[] {home, result};
        return configuration;
    }

    @Test
    public void configurationRoundTripsWithEveryField() throws Exception {
        UniAdsProto$AdsConfiguration original = configuration();
        byte[] bytes = MessageNano.toByteArray(original);
        // The size computed up front must match what is actually written, since nested messages
        // are framed by that length.
        assertEquals(original.getSerializedSize(), bytes.length);

        UniAdsProto$AdsConfiguration parsed = MessageNano.mergeFrom(new UniAdsProto$AdsConfiguration(), bytes);

        // toString prints every public field, nested messages and arrays included
        assertEquals(original.toString(), parsed.toString());
        // Reserialising gives identical bytes, so parsing kept every value and field order and
        // added nothing.
        assertArrayEquals(bytes, MessageNano.toByteArray(parsed));
    }

    @Test
    public void repeatedTypeIdsParsePackedAndUnpacked() throws Exception {
        // field 4 unpacked (tag 32) with 9 out of range, then field 7 (level)
        byte[] unpacked = {32, 2, 32, 9, 32, 4, 56, 3};
        // Each 32 is field 4 as a varint ((4 << 3) | 0) and 56 is field 7 ((7 << 3) | 0); the kept
        // values stay in wire order.
        UniAdsProto$TTProviderParams fromUnpacked = MessageNano.mergeFrom(new UniAdsProto$TTProviderParams(), unpacked);
        assertArrayEquals(new int[] {2, 4}, fromUnpacked.typeIds);
        assertEquals(3, fromUnpacked.level);

        // field 4 packed (tag 34, length 3): the limit is popped so field 7 is still read
        byte[] packed = {34, 3, 2, 9, 4, 56, 3};
        // 34 is (4 << 3) | 2, a length-delimited field: the next 3 bytes 2, 9, 4 are the packed
        // values, and 56, 3 follow outside that length.
        UniAdsProto$TTProviderParams fromPacked = MessageNano.mergeFrom(new UniAdsProto$TTProviderParams(), packed);
        assertArrayEquals(new int[] {2, 4}, fromPacked.typeIds);
        assertEquals(3, fromPacked.level);
    }

    @Test
    public void pageLeavesDefaultTypeAndIntervalOutAndIgnoresUnknownStyle() throws Exception {
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.pageId = "p";
        // pageId (tag 10) and pageStyle (tag 24) only
        assertArrayEquals(new byte[] {10, 1, 'p', 24, 0}, MessageNano.toByteArray(page));

        // pageStyle comes twice: 3 is kept and the later 42 is skipped as unknown rather than
        // overwriting it; the absent refreshInterval keeps its default of -1.
        UniAdsProto$AdsPage parsed = MessageNano.mergeFrom(new UniAdsProto$AdsPage(), new byte[] {24, 3, 24, 42});
        assertEquals(3, parsed.pageStyle);
        assertEquals(-1, parsed.refreshInterval);
    }

    @Test
    public void messagePassesThroughParcelByItsCreator() {
        UniAdsProto$AdsConfiguration original = configuration();
        Parcel parcel = Parcel.obtain();
        try {
            original.writeToParcel(parcel, 0);
            // Writing leaves the position at the end, where the creator would find nothing to
            // read, so the parcel is rewound first.
            parcel.setDataPosition(0);
            UniAdsProto$AdsConfiguration copy = UniAdsProto$AdsConfiguration.CREATOR.createFromParcel(parcel);
            assertEquals(original.toString(), copy.toString());
        } finally {
            // Recycling in finally returns the Parcel to the pool even when an assertion fails.
            parcel.recycle();
        }
    }
}
