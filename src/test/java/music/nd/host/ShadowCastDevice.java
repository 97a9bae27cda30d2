package music.nd.host;

import com.google.android.gms.cast.CastDevice;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the host's TV as a cast device (see CastTv). */
@Implements(CastDevice.class)
public class ShadowCastDevice {
    @Implementation
    protected String getFriendlyName() {
        return CastTv.name;
    }
}
