package com.kwad.components.core.request;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.response.model.AdResultData;

/** Stand-in for the ad SDK's ad-request listener (outside code): an error, or the ads. */
public interface d {
    void onError(int code, String message);

    void b(@NonNull AdResultData adResultData);
}
