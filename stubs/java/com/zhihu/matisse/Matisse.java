// Stand-in for the Matisse media picker (not served here): hands the choice to the system picker and reads back the
// chosen URIs.
package com.zhihu.matisse;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.zhihu.matisse.engine.ImageEngine;

public final class Matisse {
    private final Fragment fragment;

    private Matisse(Fragment fragment) {
        this.fragment = fragment;
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public SelectionCreator choose(Set<MimeType> types) {
        return new SelectionCreator(types);
    }

    public final class SelectionCreator {
        private final Set<MimeType> types;
        private int maxSelectable = 1;

        SelectionCreator(Set<MimeType> types) {
            this.types = types;
        }

        /**
         * This setter and the styling setters below return without any effect here, whereas
         * Matisse applies them to its own picker screen.
         */
        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator theme(int theme) {
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine engine) {
            return this;
        }

        public SelectionCreator showPreview(boolean showPreview) {
            return this;
        }

        public void forResult(int requestCode) {
            // Opens the system content picker instead of Matisse's own gallery screen.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(types.contains(MimeType.MP4) && !types.contains(MimeType.JPEG) ? "video/*" : "image/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            fragment.startActivityForResult(intent, requestCode);
        }
    }
}
