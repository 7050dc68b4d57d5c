/*
 * Stand-in for PermissionsDispatcher's PermissionRequest (permissions.dispatcher), which is not
 * served for the support-library generation: a pending permission request that a rationale
 * dialog receives. The app calls none of its members.
 */
package permissions.dispatcher;

/**
 * Empty in this stub, unlike PermissionsDispatcher's, which declares proceed() and cancel().
 */
public interface PermissionRequest {
}
