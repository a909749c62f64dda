package app.lifecycle.queue;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RequestListener {

    @Deprecated
    public abstract class ActivityResultAdapter implements RequestListener {

        @Override
        public void onFinished(@NonNull TargetBuilder activeRequest) {
        }

        public abstract void onActivityResult(int resultCode, @Nullable Intent data);
    }

    void onFinished(@NonNull TargetBuilder activeRequest);
}
