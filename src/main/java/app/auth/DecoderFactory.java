/*
 * One class that fills several player and library roles with fixed, mostly empty behavior. As a
 * DRM session manager it answers DRM-protected formats with an error-state session and reports
 * crypto type 1 for them. As a seeker and seek-map source it reports duration -1 and an unseekable
 * map. As a metadata decoder factory it maps five MIME types to media3 decoders, and
 * supportsFormat must list the same five. It also forwards component lookup to the analytics
 * connector registrar, returns no legacy token, and offers a lazily created shared instance.
 */
package app.auth;

import android.content.res.Configuration;
import android.os.Looper;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.metadata.MetadataDecoderFactory;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.metadata.MetadataDecoder;
import androidx.media3.extractor.metadata.dvbsi.AppInfoTableDecoder;
import androidx.media3.extractor.metadata.emsg.EventMessageDecoder;
import androidx.media3.extractor.metadata.icy.IcyDecoder;
import androidx.media3.extractor.metadata.id3.Id3Decoder;
import androidx.media3.extractor.metadata.scte35.SpliceInfoDecoder;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import components.ComponentFactory;
import seeking.Seeker;
import tasks.ComponentContainer;
import token.TokenSource;
import util.DialogStyler;

public final class DecoderFactory implements TokenSource, MetadataDecoderFactory, ComponentFactory, DrmSessionManager, Seeker {
   /**
    * Filled lazily by getInstance, and null until the first call.
    */
   public static DecoderFactory instance;

   /**
    * Both branches make the same non-null check on configuration, so variant only picks the
    * branch, and the configuration is not kept.
    */
   public DecoderFactory(Configuration configuration, int variant) {
      if (variant != 1) {
         Intrinsics.checkNotNullParameter(configuration, "newConfig");
         return;
      }
      Intrinsics.checkNotNullParameter(configuration, "newConfig");
   }

   public DecoderFactory() {
   }

   @Override
   public void setPlayer(Looper looper, PlayerId playerId) {
   }

   @Override
   public void prepare() {
   }

   @Override
   public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher dispatcher, Format format) {
      // A clear format needs no session, which DrmSessionManager signals with null.
      if (format.drmInitData == null) {
         return null;
      }
      // Every protected format gets a session already in error state, holding an
      // unsupported-scheme cause and error code 6001.
      return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME), 6001));
   }

   @Override
   public SeekMap createSeekMap() {
      // Each call returns a new unseekable map, so no seek points are offered.
      return new SeekMap.Unseekable(-9223372036854775807L);
   }

   public MetadataDecoder createDecoder(Format format) {
      String mimeType = format.sampleMimeType;
      // A null MIME type skips the switch and falls through to the same exception as an unknown
      // type.
      if (mimeType != null) {
         // This list must stay in step with supportsFormat; a type accepted there but missing
         // here throws at creation.
         switch (mimeType) {
            case "application/id3" -> {
               return new Id3Decoder(null);
            }
            case "application/x-emsg" -> {
               return new EventMessageDecoder();
            }
            case "application/x-icy" -> {
               return new IcyDecoder();
            }
            case "application/x-scte35" -> {
               return new SpliceInfoDecoder();
            }
            // The DVB AIT type gets the application information table decoder.
            case "application/vnd.dvb.ait" -> {
               return new AppInfoTableDecoder();
            }
            default -> {
            }
         }
      }
      throw new IllegalArgumentException(
              DialogStyler.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
   }

   @Override
   public long getDurationUs(ExtractorInput input) {
      // Returns -1 for any input without reading from it.
      return -1L;
   }

   @Override
   public DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher dispatcher, Format format) {
      // Nothing is prepared ahead of time, and every format gets DrmSessionReference.EMPTY.
      return DrmSessionReference.EMPTY;
   }

   @Override
   public void seekTo(long position) {
   }

   @Override
   public void release() {
   }

   @Override
   public int getCryptoType(Format format) {
      // Example: a format with drmInitData gives 1 and a clear one gives 0, which is the same
      // split acquireSession makes.
      return format.drmInitData != null ? 1 : 0;
   }

   @Override
   public String getLegacyToken(String str, String str2) {
      return null;
   }

   // Method to get the singleton instance
   public static synchronized DecoderFactory getInstance() {
      // Because the method is synchronized, the null check and the creation happen as one step, so
      // concurrent first calls share a single instance.
      if (instance == null) {
         instance = new DecoderFactory();
      }
      return instance;
   }

   @Override
   public Object getComponents(ComponentContainer componentContainer) {
      // Delegates straight to the registrar's generated lambda, with nothing cached here.
      return AnalyticsConnectorRegistrar._lambda$getComponents$0(componentContainer);
   }

   public boolean supportsFormat(Format format) {
      String mimeType = format.sampleMimeType;
      // Calling equals on each constant makes a null MIME type give false instead of throwing.
      return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType) || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
   }
}
