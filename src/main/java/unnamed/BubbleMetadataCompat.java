/*
 * Converts bubble settings in both directions between the platform Notification.BubbleMetadata and
 * BubbleCompat, returning null for null input. A shortcut id, when present, takes precedence over
 * the intent and icon pair. Flag bit 1 carries auto-expand and bit 2 carries notification
 * suppression. A desired height or a desired height resource id is carried across only when it is
 * nonzero.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public abstract class BubbleMetadataCompat {

    public static BubbleCompat toBubbleCompat(Notification.BubbleMetadata metadata) {
        if (metadata == null) {
            return null;
        }
        BubbleCompatBuilder builder;
        // A shortcut-based bubble needs no intent or icon. Without a shortcut id, the platform
        // icon is converted through IconConversions for the intent-based builder.
        if (metadata.getShortcutId() != null) {
            String shortcutId = metadata.getShortcutId();
            builder = new BubbleCompatBuilder(shortcutId);
        } else {
            PendingIntent intent = metadata.getIntent();
            Icon icon = metadata.getIcon();
            PorterDuff.Mode tintMode = IconCompat.DEFAULT_TINT_MODE;
            builder = new BubbleCompatBuilder(intent, IconConversions.fromIcon(icon));
        }
        builder.setFlag(1, metadata.getAutoExpandBubble());
        builder.deleteIntent = metadata.getDeleteIntent();
        builder.setFlag(2, metadata.isNotificationSuppressed());
        // Zero means unset, so a zero height leaves the builder's existing values alone.
        if (metadata.getDesiredHeight() != 0) {
            // Negative heights are clamped to 0. Clearing the resource id keeps only one height
            // source active.
            builder.desiredHeight = Math.max(metadata.getDesiredHeight(), 0);
            builder.desiredHeightResId = 0;
        }
        // This check runs after the height check, so when both are nonzero the resource id wins.
        // Example: height 200 and resource id 5 end as desiredHeight 0 and desiredHeightResId 5.
        if (metadata.getDesiredHeightResId() != 0) {
            builder.desiredHeightResId = metadata.getDesiredHeightResId();
            builder.desiredHeight = 0;
        }
        return builder.build();
    }

    public static Notification.BubbleMetadata toBubbleMetadata(BubbleCompat bubble) {
        if (bubble == null) {
            return null;
        }
        Notification.BubbleMetadata.Builder builder;
        String shortcutId = bubble.shortcutId;
        // Mirrors toBubbleCompat: the shortcut id decides the builder, and the icon is converted
        // back with a null context argument.
        if (shortcutId != null) {
            builder = new Notification.BubbleMetadata.Builder(shortcutId);
        } else {
            builder = new Notification.BubbleMetadata.Builder(bubble.intent, IconConversions.toIcon(bubble.icon, null));
        }
        builder.setDeleteIntent(bubble.deleteIntent).setAutoExpandBubble((bubble.flags & 1) != 0).setSuppressNotification((bubble.flags & 2) != 0);
        int desiredHeight = bubble.desiredHeight;
        // Both height values are checked separately, so a BubbleCompat holding both passes both to
        // the platform builder in this order.
        if (desiredHeight != 0) {
            builder.setDesiredHeight(desiredHeight);
        }
        int desiredHeightResId = bubble.desiredHeightResId;
        if (desiredHeightResId != 0) {
            builder.setDesiredHeightResId(desiredHeightResId);
        }
        return builder.build();
    }
}
