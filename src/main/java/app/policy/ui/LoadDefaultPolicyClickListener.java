/*
 * Click handler that reads the bundled test_default_policy.pb asset in full and hands the bytes to
 * the activity's loadPolicy. A null read result is skipped. Any IOException while opening or
 * reading the asset shows a short toast instead.
 */
package app.policy.ui;

import android.view.View;
import android.widget.Toast;

import com.zenralix.policy.AdConfigurationActivity;

import java.io.IOException;
import java.io.InputStream;

public class LoadDefaultPolicyClickListener implements View.OnClickListener {
    public final AdConfigurationActivity activity;

    public LoadDefaultPolicyClickListener(AdConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            InputStream stream = activity.getAssets().open("test_default_policy.pb");
            byte[] data = AdConfigurationActivity.readFully(stream);
            stream.close();
            if (data != null) {
                activity.loadPolicy(data);
            }
        } catch (IOException e) {
            Toast.makeText(activity, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }
}
