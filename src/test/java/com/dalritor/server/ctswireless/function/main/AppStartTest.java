package com.dalritor.server.ctswireless.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.dalritor.server.ctswireless.function.filemanager.FreFileManagerDuplicateFileActivity;
import com.dalritor.server.ctswireless.function.setting.FreSettingActivity;
import com.dalritor.server.ctswireless.function.splash.FreSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import common.wireless.app.core.databinding.ActivityMainBinding;

/**
 * Starts the app as the launcher does: App, then LaunchDelegateActivity and each page it starts, to
 * the main screen. Saves target/main-screen.png and prints the screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> page = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(page, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void launcherReachesTheMainScreenWhoseToolsTabOpensItsPages() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("fre_splash", Context.MODE_PRIVATE)
                .edit().putBoolean("has_open_app", true).putBoolean("permission_des_dialog", true).commit();
        Activity launcher = Robolectric.buildActivity(LaunchDelegateActivity.class).setup().get();
        Activity splash = follow(launcher);
        assertTrue(splash instanceof FreSplashActivity);
        FreMainActivity main = (FreMainActivity) follow(splash);
        shadowOf(Looper.getMainLooper()).idle();

        ActivityMainBinding binding = main.getBinding();
        assertEquals(2, binding.navigation.getMenu().size());
        assertEquals(2, binding.viewPager.getAdapter().getItemCount());

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> shown = new ArrayList<>();
        texts(screen, shown);
        System.out.println("Main screen (" + png.getAbsolutePath() + "): " + shown);

        binding.navigation.setSelectedItemId(R.id.tab_tools);
        shadowOf(Looper.getMainLooper()).idle();
        View tools = binding.viewPager.findViewById(R.id.duplicate_entry);
        tools.performClick();
        assertEquals(FreFileManagerDuplicateFileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = binding.viewPager.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(list.getChildCount() - 1).performClick();
        assertEquals(FreSettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
