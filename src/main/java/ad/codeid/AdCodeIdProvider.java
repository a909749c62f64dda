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

    public String getCodeId() {
        return p.alias;
    }

    public String getSlotId() {
        return p.tertiary;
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
}
