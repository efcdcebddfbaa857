/* Stand-in for vivo's ad SDK, which no registry serves. */
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        /**
         * This stub drops the position id, which vivo's SDK requests ads by.
         */
        public Builder(String positionId) {
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
