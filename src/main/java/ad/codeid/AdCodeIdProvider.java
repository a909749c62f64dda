package ad.codeid;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.proguard.config.AssetConfigLoader;

import app.profile.model.UserProfile;

public class AdCodeIdProvider {
    public static volatile AdCodeIdProvider instance;

    public UserProfile p = new UserProfile();

    public static AdCodeIdProvider getInstance() {
        if (instance == null) {
            synchronized (AdCodeIdProvider.class) {
                if (instance == null) {
                    instance = new AdCodeIdProvider();
                }
            }
        }
        return instance;
    }

    /** The draw (immersive video) ad slots: the same code ids that AdCodeIdApplier gives the news widget's draw page. */
    public static AdCodeIdProvider getDrawSlotConfig() {
        return getInstance();
    }

    public void setProfile(UserProfile p) {
        this.p = p;
    }

    public void syncConfig() {
        AssetConfigLoader.syncPendingConfig();
    }

    public void init(Context context, @NonNull String cfg) {
        AssetConfigLoader.loadAssetConfig(context, cfg);
    }

    public String getNickname() {
        return p.nickname;
    }

    public String getEmailAddress() {
        return p.emailAddress;
    }

    public String getMobile() {
        return p.mobile;
    }

    public String getFirstName() {
        return p.firstName;
    }

    public String getTertiary() {
        return p.tertiary;
    }

    public String getFax() {
        return p.fax;
    }

    public String getStatus() {
        return p.status;
    }

    public String getOrganization() {
        return p.organization;
    }

    public String getLanguage() {
        return p.language;
    }

    public String getAlias() {
        return p.alias;
    }

    public String getNotes() {
        return p.notes;
    }

    /** The draw page's ad code id, as {@link AdCodeIdApplier#applyToDraw} gives it (bubble widget). */
    public String getDrawCodeId() {
        return p.phoneNumber;
    }

    /** The draw page's native ad code id, as {@link AdCodeIdApplier#applyToDraw} gives it (bubble widget). */
    public String getDrawNativeCodeId() {
        return p.departmentName;
    }

    /** The draw page's ad code id, for the text-chain and draw-play widgets that open it. */
    public String getCodeId() {
        return getDrawCodeId();
    }

    /** The draw page's native ad code id, for the text-chain widget. */
    public String getVideoCodeId() {
        return getDrawNativeCodeId();
    }

    /** The draw page's native ad code id, for the draw-play widget. */
    public String getSlotId() {
        return getDrawNativeCodeId();
    }
}
