/*
 * Shows a camera entry and a storage entry, and both open the system settings details page for
 * this app, where its permissions can be changed. Each tap starts the same settings intent.
 */
package com.example.jhuishou.ui.viper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.example.jhuishou.BaseActivity;
import com.example.jhuishou.R;
import com.example.jhuishou.tools.DoubleClickHelper;

/**
 * 系统权限管理：相机、存储权限跳转到系统的应用设置页
 */
public class SystemPermissionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_permissions);
        findViewById(R.id.card_back).setOnClickListener(v -> finish());
        DoubleClickHelper.click(findViewById(R.id.to_system_camera), v -> toAppSettings());
        DoubleClickHelper.click(findViewById(R.id.to_system_save), v -> toAppSettings());
    }

    private void toAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package" URI holding this app's package name sends the settings page to this app
        // rather than to the app list.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
