/*
 * Holds the privacy URL, the privacy e-mail (which ConsentActivity shows and links) and the
 * publisher id as an immutable value that can travel in a Parcel. writeToParcel writes the three
 * strings in field order, so CREATOR must read them back in the same order. equals compares all
 * three fields and accepts nulls, while hashCode calls hashCode on publisherId and privacyUrl and
 * so throws when either one is null.
 */
package com.zenrolio.foundation.android.userconsent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import hashing.HashUtils;
import shared.ValueUtils;

public final class ConsentAppInfo implements Parcelable {
    public static final Parcelable.Creator<ConsentAppInfo> CREATOR = new ConsentAppInfoCreator();
    public final String privacyUrl;
    public final String privacyEmail;
    public final String publisherId;

    public ConsentAppInfo(String privacyUrl, String privacyEmail, String publisherId) {
        this.privacyUrl = privacyUrl;
        this.privacyEmail = privacyEmail;
        this.publisherId = publisherId;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentAppInfo)) {
            return false;
        }
        ConsentAppInfo consentAppInfo = (ConsentAppInfo) obj;
        if (!Objects.equals(this.privacyUrl, consentAppInfo.privacyUrl)) {
            return false;
        }
        if (!Objects.equals(this.privacyEmail, consentAppInfo.privacyEmail)) {
            return false;
        }
        if (!Objects.equals(this.publisherId, consentAppInfo.publisherId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.publisherId.hashCode() + HashUtils.combine(this.privacyEmail, this.privacyUrl.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ConsentAppInfo(privacyUrl=");
        builder.append(this.privacyUrl);
        builder.append(", privacyEmail=");
        builder.append(this.privacyEmail);
        builder.append(", publisherId=");
        return ValueUtils.buildString(builder, this.publisherId, ")");
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.privacyUrl);
        out.writeString(this.privacyEmail);
        out.writeString(this.publisherId);
    }
}
