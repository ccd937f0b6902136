/*
 * Runs the home tab. onCreate registers the permission launcher. onCreateView inflates the
 * binding, builds the dispatcher and the header helper, and wires every click. onViewCreated reads
 * the device status and observes the connected Wi-Fi, and onResume refreshes. A card tap passes
 * its tag through two gates. With no network, the tag waits in pendingNetworkTag until a resume
 * finds one. If the mobile detail lacks the phone-state permission, the tag waits in
 * pendingPermissionTag until the result comes. Each pending slot holds one tag, so a newer request
 * replaces an older one.
 */
package app.cleaner.tools;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.camera.FreScanCameraActivity;
import com.dalritor.server.ctswireless.function.channel.FreChannelActivity;
import com.dalritor.server.ctswireless.function.network.FreIWifiInfo;
import com.dalritor.server.ctswireless.function.networkevaluation.NetworkEvaluationActivity;
import com.dalritor.server.ctswireless.function.wifilist.FreWifiListActivity;

import java.lang.ref.WeakReference;

import app.cleaner.boost.BoostManager;
import app.cleaner.databinding.CleanerBinding;
import app.cleaner.util.NetworkUtils;
import app.common.Analytics;
import kotlin.Unit;
import lib.keeper.app.core.dialog.ConfirmDialog;
import lib.keeper.app.core.dialog.DialogOption;

/**
 * The home tab: a header with the "network" and "speed" tabs (driven by TopHeaderHelper) and the
 * network cards below it. Each card carries its action as a tag, which TagDispatcher carries out.
 */
public class CleanerFragment extends Fragment {
    /**
     * Card tags and the pending permission tag are compared with these values.
     */
    public static final String MOBILE_DETAIL_TAG = "helper_click_mobile_to_detail";
    public static final String WIFI_DETAIL_TAG = "helper_click_wifi_to_detail";

    /**
     * Set to null in onDestroyView; refresh checks for null before touching any view.
     */
    public CleanerBinding binding;
    public TopHeaderHelper topHeaderHelper;
    private TagDispatcher tagDispatcher;
    /**
     * The tag of the action that waits for the network the enable guide asked for.
     */
    private String pendingNetworkTag;
    /**
     * The tag of the detail that waits for the phone-state permission.
     */
    private String pendingPermissionTag;
    private ActivityResultLauncher<String> permissionLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result launcher must be registered before the fragment reaches STARTED, which is why
        // it happens in onCreate. The tag is cleared before it runs, so a denial or a second
        // result never replays it.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            String tag = pendingPermissionTag;
            pendingPermissionTag = null;
            if (granted && tag != null) {
                tagDispatcher.invoke(tag);
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false does not attach the view to the parent; the fragment manager adds the
        // returned root. The inflation goes through DataBinderMapperImpl, which builds a
        // CleanerBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.cleaner, container, false);
        tagDispatcher = new TagDispatcher(this);
        topHeaderHelper = new TopHeaderHelper(binding, tab -> {
            // The speed tab shows the memory as it is now
            topHeaderHelper.memoryInfo = DeviceStatusInfo.readMemory(requireContext());
            topHeaderHelper.refreshSpeedProgress();
            return Unit.INSTANCE;
        });
        // A WeakReference, so the helper does not keep the fragment alive.
        topHeaderHelper.fragment = new WeakReference<>(this);
        // Reads the saved bubble flag from the fre_home preferences; it is false on a first run,
        // when nothing is saved yet.
        topHeaderHelper.bubbleShown.set(requireContext().getSharedPreferences("fre_home", Context.MODE_PRIVATE)
                .getBoolean("mobile_bubble", false));
        topHeaderHelper.networkViews.add(binding.llNetworkCards);

        binding.titleToolContainer.setOnClickListener(v -> topHeaderHelper.selectNetworkTab(true));
        binding.titleSpeedContainer.setOnClickListener(new SpeedTabClickListener(topHeaderHelper));
        // One listener is shared by each gauge's animation and its Def image, so a tap on either
        // opens the same detail.
        View.OnClickListener mobileDetail = new MobileSignalClickListener(topHeaderHelper);
        binding.lottieNetworkMobileProgress.setOnClickListener(mobileDetail);
        binding.lottieNetworkMobileProgressDef.setOnClickListener(mobileDetail);
        binding.tvMobileFistBubble.setOnClickListener(new MobileSignalTapListener(topHeaderHelper));
        View.OnClickListener wifiDetail = new WifiDetailClickListener(topHeaderHelper);
        binding.lottieNetworkWifiProgress.setOnClickListener(wifiDetail);
        binding.lottieNetworkWifiProgressDef.setOnClickListener(wifiDetail);
        for (View card : new View[]{binding.cardCamera, binding.cardChannel, binding.cardWifiList,
                binding.cardEvaluation, binding.cardSignalInfo}) {
            // Every card shares onCardClick; the card's tag decides which action runs.
            card.setOnClickListener(this::onCardClick);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Reads the status before the first tab is selected, so the helper already holds signal
        // and memory info.
        readStatus();
        topHeaderHelper.selectNetworkTab(false);
        // The one-key button and the Wi-Fi gauge follow the connection
        BoostManager.getInstance().wifiLiveData().observe(getViewLifecycleOwner(), wifi -> refresh());
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        String tag = pendingNetworkTag;
        // Runs the waiting action only once a network is there. Otherwise the tag stays for the
        // next resume. For example: the Wi-Fi list card is tapped while offline, the user opens
        // settings, turns Wi-Fi on and comes back, and the action runs here.
        if (tag != null && NetworkUtils.isAvailable(requireContext())) {
            pendingNetworkTag = null;
            tagDispatcher.invoke(tag);
        }
    }

    private void readStatus() {
        Context context = requireContext();
        topHeaderHelper.signalInfo = DeviceStatusInfo.readSignal(context);
        topHeaderHelper.memoryInfo = DeviceStatusInfo.readMemory(context);
    }

    /**
     * Reads the statuses again and shows those of the current tab.
     */
    public void refresh() {
        // Called from the LiveData observer and from onResume; it returns when the view is gone or
        // the fragment is detached.
        if (binding == null || getContext() == null) {
            return;
        }
        readStatus();
        // Only the exact string "network" counts as the network tab; any other value redraws the
        // speed gauges, and the one-key button is updated only on the network tab.
        if ("network".equals(topHeaderHelper.currentTab)) {
            topHeaderHelper.refreshNetworkProgress();
            topHeaderHelper.updateOneKeyButton();
        } else {
            topHeaderHelper.refreshSpeedProgress();
        }
    }

    /**
     * Without a network the card asks for one first; the signal card asks for the phone-state
     * permission before its detail.
     */
    private void onCardClick(View card) {
        // The tag is cast to String, so a card with a tag of any other type throws
        // ClassCastException.
        String tag = (String) card.getTag();
        Context context = card.getContext();
        Analytics.logEventWithParam("event_cleaner_card_click", "card", tag);
        // The network check comes first, so while offline even the signal card shows the enable
        // guide rather than the permission request.
        if (!NetworkUtils.isAvailable(context)) {
            showEnableGuide(tag);
        } else if (MOBILE_DETAIL_TAG.equals(tag) && !Analytics.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            // "helper_mobile" makes requestPermission store MOBILE_DETAIL_TAG, so the same detail
            // opens once permission is granted.
            requestPermission("helper_mobile");
        } else {
            tagDispatcher.invoke(tag);
        }
    }

    public static void openCamera(CleanerFragment fragment) {
        FreScanCameraActivity.start(fragment.requireContext(), "cleaner", null);
    }

    /**
     * Evaluates the connected Wi-Fi; without one the Wi-Fi list opens to pick a network.
     */
    public static void openEvaluationWifiList(CleanerFragment fragment) {
        fragment.evaluateCurrentNetwork();
    }

    public void openChannelAnalysis() {
        startActivity(new Intent(requireContext(), FreChannelActivity.class));
    }

    /**
     * @param fromCard whether a card asked for it (else the one-key button), for the statistics
     */
    public void openWifiList(boolean fromCard) {
        Analytics.logEventWithParam("event_wifi_list_open", "source", fromCard ? "card" : "one_key");
        startActivity(new Intent(requireContext(), FreWifiListActivity.class));
    }

    public void evaluateCurrentNetwork() {
        FreIWifiInfo wifi = BoostManager.getInstance().getCurrentWifi();
        // getCurrentWifi is null while Wi-Fi is off or not connected, since BoostManager.refresh
        // sets it only for a connected network.
        if (wifi == null) {
            openWifiList(false);
            return;
        }
        startActivity(new Intent(requireContext(), NetworkEvaluationActivity.class)
                .putExtra(FreWifiListActivity.KEY_WIFI_ENTITY, wifi));
    }

    /**
     * Asks to turn the network on. The settings open on the positive option; back on this tab with
     * a network, the tag's action runs.
     */
    public void showEnableGuide(String tag) {
        // Saved before the dialog is shown. Cancel clears it; the open option keeps it, so
        // onResume can run it once a network is available.
        pendingNetworkTag = tag;
        DialogOption cancel = new DialogOption(getString(R.string.dialog_cancel), R.drawable.bg_dialog_negative,
                R.color.dialog_option_negative_text, () -> {
                    pendingNetworkTag = null;
                    return Unit.INSTANCE;
                });
        DialogOption open = new DialogOption(getString(R.string.cleaner_enable_guide_open), R.drawable.bg_dialog_positive,
                R.color.dialog_option_positive_text, () -> {
                    openNetworkSettings();
                    return Unit.INSTANCE;
                });
        new ConfirmDialog(getString(R.string.cleaner_enable_guide), cancel, open)
                .showInActivity(requireActivity(), "enable_guide");
    }

    private void openNetworkSettings() {
        try {
            startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
        } catch (ActivityNotFoundException e) {
            // When no activity handles the wireless settings screen, the general settings screen
            // opens instead.
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    /**
     * Asks for the phone state, then goes on to the detail: "helper_mobile" the mobile signal's,
     * "helper_wifi" the Wi-Fi's.
     */
    public void requestPermission(String helper) {
        // Any value other than "helper_wifi", null included, falls back to the mobile detail.
        pendingPermissionTag = "helper_wifi".equals(helper) ? WIFI_DETAIL_TAG : MOBILE_DETAIL_TAG;
        // The answer comes back to the callback registered in onCreate, which runs the stored tag
        // only if the permission is granted.
        permissionLauncher.launch(Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old views be collected and makes refresh return early
        // until the next onCreateView.
        binding = null;
    }
}
