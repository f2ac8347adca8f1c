package permissions;

import java.util.List;

/**
 * The answer to a runtime permission request: isAllGranted tells whether every permission asked
 * for was granted; on onDenied it tells whether the user also chose "don't ask again".
 */
public interface PermissionCallback {
    void onGranted(List<String> permissions, boolean isAllGranted);

    void onDenied(List<String> permissions, boolean isAllGranted);
}
