// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yypermissionlibrary.core;

import java.util.List;

/** Outcome of Acp.request: all granted, or the permissions that were denied. */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
