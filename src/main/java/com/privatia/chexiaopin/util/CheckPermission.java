/*
 * Runtime permission helper. requestPermission first filters out the permissions already granted
 * and answers at once when none remain. Otherwise it adds a headless RequestFragment to the
 * activity, which asks the system and relays the answer to the listener. The listener and the
 * missing permissions reach the fragment through its fields, so they are set before it is added.
 */
package com.privatia.chexiaopin.util;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions. The listener hears onSuccess when all are granted, onFailed when
 * one is denied, and onNotApply when one is denied for good (only the settings screen can grant it).
 */
public class CheckPermission {
    /**
     * Storage read and write, as a ready array for requestPermission.
     */
    public static final String[] PERMISSION_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Context context;

    public CheckPermission(Context context) {
        this.context = context;
    }

    public void requestLoginPermission(String[] permissions, PermissionLinstener listener) {
        requestPermission(permissions, listener);
    }

    public void requestPermission(String[] permissions, PermissionLinstener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // With nothing missing, including an empty array, onSuccess gets every permission passed
        // in; after a real request it gets only those that were asked for.
        if (denied.isEmpty()) {
            listener.onSuccess(context, Arrays.asList(permissions));
            return;
        }
        // When something is missing, context must be a FragmentActivity or the cast below throws;
        // the commit runs at once, even after the state was saved.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = denied.toArray(new String[0]);
        fragment.listener = listener;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNowAllowingStateLoss();
    }

    /**
     * Opens this app's page in the system settings.
     */
    public void GuidePermission() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // Needed when context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface PermissionLinstener {
        void onSuccess(Context context, List<String> permissions);

        void onFailed(Context context, List<String> permissions);

        void onNotApply(Context context, List<String> permissions);
    }

    /**
     * Requests the permissions and hears the answer, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionLinstener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the framework comes back without these fields, so it removes
            // itself and asks for nothing.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The removal is queued before the callbacks, so the fragment goes away whatever the
            // listener does.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = new ArrayList<>();
            boolean forGood = false;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // No rationale after a denial means the user chose not to be asked again; one
                    // such permission, for example camera denied for good while storage was merely
                    // denied, sends both to onNotApply.
                    forGood |= !shouldShowRequestPermissionRationale(permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                listener.onSuccess(getContext(), Arrays.asList(permissions));
            } else if (forGood) {
                listener.onNotApply(getContext(), denied);
            } else {
                listener.onFailed(getContext(), denied);
            }
        }
    }
}
