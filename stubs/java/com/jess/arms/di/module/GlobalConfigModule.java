// Replacement for MVPArms (com.jess.arms): the options a ConfigModule sets (the server address).
package com.jess.arms.di.module;

public class GlobalConfigModule {
    public final String baseUrl;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String baseUrl;

        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public GlobalConfigModule build() {
            if (baseUrl == null) {
                throw new IllegalStateException("Base URL required");
            }
            return new GlobalConfigModule(this);
        }
    }
}
