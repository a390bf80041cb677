// Stand-in for ImageSelector (com.github.donkingliang:ImageSelector), which no registry serves: only what this app calls.
package com.donkingliang.imageselector.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.donkingliang.imageselector.ImageSelectorActivity;

/**
 * Picks images with the system picker (and the camera if asked). The result Intent of start's
 * request code holds the local file paths of the picked images under SELECT_RESULT
 * (getStringArrayListExtra).
 */
public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Nothing to load ahead: the system picker lists the images itself.
     */
    public static void preload(Context context) {
    }

    /**
     * Nothing to clear: no image list is kept here. Picked files stay where the result says.
     */
    public static void clearCache(Context context) {
    }

    public static class Builder {
        private boolean useCamera;
        private boolean single;
        private int maxSelectCount = Integer.MAX_VALUE;

        public Builder useCamera(boolean useCamera) {
            this.useCamera = useCamera;
            return this;
        }

        public Builder setSingle(boolean single) {
            this.single = single;
            return this;
        }

        public Builder setMaxSelectCount(int maxSelectCount) {
            this.maxSelectCount = maxSelectCount;
            return this;
        }

        /**
         * The system picker has its own preview.
         */
        public Builder canPreview(boolean canPreview) {
            // The argument is ignored in this stub. In the library it decides whether picked
            // images can be opened in its own preview screen.
            return this;
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(intent(activity), requestCode);
        }

        /** The result comes to the fragment's onActivityResult. */
        public void start(androidx.fragment.app.Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment.requireContext()), requestCode);
        }

        private Intent intent(Context context) {
            Intent intent = new Intent(context, ImageSelectorActivity.class);
            intent.putExtra(ImageSelectorActivity.EXTRA_USE_CAMERA, useCamera);
            intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, single ? 1 : maxSelectCount);
            return intent;
        }
    }
}
