// A small working replacement, written for this project, for the com.youyi SDK (no registry serves it).
package com.youyi.yypermissionlibrary.core;

/** The permissions one Acp request asks for. */
public class AcpOptions {
    final String[] permissions;

    private AcpOptions(String[] permissions) {
        this.permissions = permissions;
    }

    public static class Builder {
        private String[] permissions = new String[0];

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public AcpOptions build() {
            return new AcpOptions(permissions);
        }
    }
}
