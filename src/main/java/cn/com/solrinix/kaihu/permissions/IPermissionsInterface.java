/*
 * Contract for requesting a set of permissions with a stated reason, answered through
 * OnIMCheckPermission's two callbacks.
 */
package cn.com.solrinix.kaihu.permissions;

public interface IPermissionsInterface {

    void requestPermission(String[] permission, String requestReason, OnIMCheckPermission onIMCheckPermission);

    interface OnIMCheckPermission {
        void onCheckPermission(String[] permission);

        void onNoPermission();
    }
}
