/*
 * Robolectric tests that launch the app's launcher activity from its own launch intent, cast it to
 * layout2, and drive its song list, play button and banner. Every test gets a fresh activity from
 * the setup method, and every shadowed MediaPlayer reports a 1000 ms track, so idling the main
 * looper moves playback forward. Taps go through tap(), and shownImage() tells which drawable the
 * button shows. Player source, state and position are read through ShadowMediaPlayer.
 */
package laser.studio.sabyanaisyah;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ListAdapter;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The song screen's jobs, started as the launcher starts it, from the manifest's launch intent. */
@RunWith(RobolectricTestRunner.class)
public class Layout2Test {

    private ActivityController<? extends Activity> controller;
    private layout2 screen;

    @Before
    public void startFromTheLauncher() throws Exception {
        // The host is told what each track holds: a second of sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, so the
        // next statement fails setup with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The media info provider is set first, so players created while the activity starts
        // already have track info; setup() runs create, start, resume and visible.
        controller = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        // Throws ClassCastException if the launcher activity is not layout2.
        screen = (layout2) controller.get();
    }

    @Test
    public void opensOnTheSongListWithThePlayImageAndTheBanner() {
        ListAdapter songs = screen.lilis.getAdapter();
        // Only prints the rows; no assertion depends on it.
        for (int row = 0; row < songs.getCount(); row++) {
            System.out.println(songs.getItem(row));
        }
        assertEquals(17, songs.getCount());
        assertEquals("1.Al Wabaa", songs.getItem(0).toString());
        assertEquals("17.Ya Asyiqol", songs.getItem(16).toString());
        assertEquals(R.drawable.playe, shownImage());
        assertEquals("Ad", screen.ads.getText().toString());
    }

    @Test
    public void eachRowPlaysItsTrackAndReleasesThePreviousOne() {
        // Entry i must be row i's raw resource, so reordering either the list or this array breaks
        // the test.
        int[] tracks = {R.raw.alwabaa, R.raw.doadankarya, R.raw.bismillahnew, R.raw.adfaita, R.raw.ahmad,
                R.raw.alfasalam, R.raw.allahummalabbaik, R.raw.den, R.raw.eloum, R.raw.laaillaha, R.raw.manana,
                R.raw.syukran, R.raw.yaallahbiha, R.raw.yahabibalqolbi, R.raw.yajamalu, R.raw.yamaulana, R.raw.yasyqol};
        // Starts as the player the screen had before any tap; each pass then keeps the player that
        // the next tap must release.
        MediaPlayer before = screen.mp;
        for (int row = 0; row < tracks.length; row++) {
            tap(row);
            assertEquals(screen.adapter.getItem(row).toString(), screen.textplay.getText().toString());
            assertEquals(tracks[row], shadowOf(screen.mp).getSourceResId());
            assertTrue(screen.mp.isPlaying());
            assertEquals(R.drawable.stop, shownImage());
            // END is the shadow state after release().
            assertEquals(State.END, shadowOf(before).getState());
            before = screen.mp;
        }
    }

    @Test
    public void theButtonPausesAndResumesWhereTheTrackStopped() {
        tap(0);
        MediaPlayer player = screen.mp;
        // 300 ms stays inside the 1000 ms track, so the position moves past 0 without completing.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        screen.imo.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.playe, shownImage());
        int stoppedAt = player.getCurrentPosition();
        assertTrue(stoppedAt > 0);
        // Another 300 ms while paused must leave the position unchanged; the total of 600 ms is
        // still under the track length.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        screen.imo.performClick();
        assertTrue(player.isPlaying());
        assertEquals(stoppedAt, player.getCurrentPosition());
        assertEquals(R.drawable.stop, shownImage());
    }

    @Test
    public void theButtonBeforeAnySongPlaysNothing() {
        // As on a device, starting the empty placeholder player only reports an error.
        shadowOf(screen.mp).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        screen.imo.performClick();
        // Runs the error callback that EMULATE posts, before the check.
        shadowOf(getMainLooper()).idle();
        assertFalse(screen.mp.isPlaying());
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        tap(0);
        controller.pause().stop().destroy();
        // The player from the tap must be released once the activity is destroyed.
        assertEquals(State.END, shadowOf(screen.mp).getState());
    }

    private void tap(int row) {
        // A null convertView makes the adapter build a new row; row is passed as both position and
        // id.
        screen.lilis.performItemClick(screen.adapter.getView(row, null, screen.lilis), row, row);
    }

    private int shownImage() {
        // Gives the resource id the drawable was loaded from, to compare with R.drawable ids.
        return shadowOf(screen.imo.getDrawable()).getCreatedFromResId();
    }
}
