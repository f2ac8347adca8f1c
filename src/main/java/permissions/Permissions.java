/*
 * Collects permission names through a builder, checks which are still missing, and adds a
 * RequestFragment to the activity only for those. The fragment asks the system in onCreate, sorts
 * the answer into granted and denied names, removes itself and then calls the callback. The
 * activity must be a FragmentActivity, or request throws ClassCastException.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission requests: Permissions.with(activity).permission(...).request(callback). The
 * request runs through a headless fragment that receives the system's answer.
 */
public class Permissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private Permissions(Activity activity) {
        this.activity = activity;
    }

    public static Permissions with(Activity activity) {
        return new Permissions(activity);
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Names accumulate across calls, and duplicates are kept.
     */
    public Permissions permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        // If every permission is already held, no fragment is added and onGranted receives the
        // whole requested list, duplicates included.
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.asked = missing.toArray(new String[0]);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitNow();
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        String[] asked;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // When the system rebuilds this fragment after recreation, its fields are unset, so it
            // removes itself without asking and no callback is called.
            if (asked == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean neverAsk = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // After a denial, a false rationale flag usually means the user chose not to
                    // be asked again; one such permission is enough to make the whole flag true.
                    neverAsk |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // An empty answer means the system cancelled the request. Every asked permission is
            // then reported denied, with the never-ask flag false.
            if (names.length == 0) {
                callback.onDenied(Arrays.asList(asked), false);
            } else if (denied.isEmpty()) {
                callback.onGranted(granted, true);
            } else {
                callback.onDenied(denied, neverAsk);
            }
        }
    }
}
