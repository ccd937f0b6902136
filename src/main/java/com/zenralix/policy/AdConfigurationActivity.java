package com.zenralix.policy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import app.policy.ui.LoadDefaultPolicyClickListener;
import app.policy.ui.OpenSystemFileClickListener;

import com.dalritor.server.ctswireless.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The policy debug screen: loads the bundled policy or a chosen file and shows what is loaded.
 */
public class AdConfigurationActivity extends Activity {
    private static final int REQUEST_OPEN_FILE = 1;

    private TextView policyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.policy_config);
        policyText = findViewById(R.id.policy_text);
        findViewById(R.id.load_default_button).setOnClickListener(new LoadDefaultPolicyClickListener(this));
        findViewById(R.id.open_file_button).setOnClickListener(new OpenSystemFileClickListener(this));
        policyText.setText(PolicyManager.get().toString());
    }

    public static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public void loadPolicy(byte[] data) throws IOException {
        PolicyManager.get().load(data);
        policyText.setText(PolicyManager.get().toString());
    }

    public void openSystemFile() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_OPEN_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_OPEN_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
            if (stream != null) {
                loadPolicy(readFully(stream));
            }
        } catch (IOException e) {
            Toast.makeText(this, "\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
        }
    }
}
