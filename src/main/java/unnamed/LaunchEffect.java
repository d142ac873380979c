/*
 * Deletes images, asking the user's consent where the platform needs it, and hands the rest to a
 * callback. On API 30 and above, images the caller cannot write to are gathered, one MediaStore
 * delete request for their URIs is launched, and those images are dropped from the list passed on.
 * Below API 30 the list goes through unchanged. The callback is skipped when the resulting list is
 * empty.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;

import androidx.activity.result.IntentSenderRequest;

import com.zenrolio.mirror.domain.entity.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class LaunchEffect {
   public static void deleteImages(Context context, List list, RequestLauncher launcher, Function1 callback) {
      if (Build.VERSION.SDK_INT >= 30) {
         Iterable images = (Iterable)list;
         ArrayList denied = new ArrayList();
         Iterator iterator = images.iterator();

         // images this app may not write to need the user's consent to be deleted
         while(iterator.hasNext()) {
            Object image = iterator.next();
            // Mode 2 is FLAG_GRANT_WRITE_URI_PERMISSION and 0 is PERMISSION_GRANTED, so every
            // image without write access goes into denied.
            if (context.checkUriPermission(((Image)image).getUri(), Binder.getCallingPid(), Binder.getCallingUid(), 2) != 0) {
               denied.add(image);
            }
         }

         if (!denied.isEmpty()) {
            ContentResolver contentResolver = context.getContentResolver();
            ArrayList<Uri> uris = new ArrayList<>(CollectionSizes.sizeOrDefault(denied, 10));
            int size = denied.size();
            int i = 0;
            while (i < size) {
               Object image = denied.get(i);
               i++;
               uris.add(((Image)image).getUri());
            }
            PendingIntent request = MediaStore.createDeleteRequest(contentResolver, uris);
            // The consent dialog is only launched and its result is not awaited, so denied images
            // are left out of the callback's list whether or not the user approves.
            launcher.launch((new IntentSenderRequest.Builder(request)).build());
         }

         List remaining;
         if (denied.isEmpty()) {
            remaining = CollectionUtils.toList(images);
         } else {
            ArrayList kept = new ArrayList();
            remaining = kept;
            Iterator keptIterator = images.iterator();

            while(keptIterator.hasNext()) {
               Object image = keptIterator.next();
               // Images found in denied are skipped. With images A, B and C where B is denied,
               // kept becomes A and C.
               if (!denied.contains(image)) {
                  kept.add(image);
               }
            }
         }

         list = remaining;
      }

      // An empty input, or one where every image was denied, means the callback is not invoked.
      if (!((Collection)list).isEmpty()) {
         callback.invoke(list);
      }

   }
}
