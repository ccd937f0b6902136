/*
 * Binds the boost layout's scan animation and its three step icons. Once a view model is set, it
 * ties each step's icon LiveData to its image view under the binding's lifecycle owner. The
 * observers follow that owner, so the icons update only while it is at least started.
 */
package app.common.core.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.databinding.LayoutBinding;

import app.signal.viewmodel.SignalOptViewModel;

/**
 * Binding of layout signal_opt (the signal boost), with its variable viewModel: each step's view
 * shows that step's icon.
 */
public class SignalOptBinding extends LayoutBinding {
    public final LottieAnimationView scanView;
    public final ImageView optSoft;
    public final ImageView optHardware;
    public final ImageView optDns;

    private SignalOptViewModel viewModel;

    public SignalOptBinding(Object component, View root) {
        super(component, root);
        scanView = root.findViewById(R.id.scan_view);
        optSoft = root.findViewById(R.id.opt_soft);
        optHardware = root.findViewById(R.id.opt_hardware);
        optDns = root.findViewById(R.id.opt_dns);
    }

    /**
     * Needs the lifecycle owner set first.
     */
    public void setViewModel(SignalOptViewModel viewModel) {
        this.viewModel = viewModel;
        // With no owner set this is null, and observe cannot attach to a null lifecycle; hence the
        // order the method's comment asks for.
        LifecycleOwner owner = getLifecycleOwner();
        // Icon 1 feeds the soft step, icon 2 the hardware step and icon 3 the DNS step. Each call
        // adds new observers, so setting a view model twice observes twice.
        viewModel.signalIcon1.observe(owner, optSoft::setImageDrawable);
        viewModel.signalIcon2.observe(owner, optHardware::setImageDrawable);
        viewModel.signalIcon3.observe(owner, optDns::setImageDrawable);
    }

    public SignalOptViewModel getViewModel() {
        return viewModel;
    }
}
