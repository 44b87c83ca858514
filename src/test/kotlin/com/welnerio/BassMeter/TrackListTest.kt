/*
 * Robolectric tests for the track sheet and its database. They cover seeding of three bundled
 * tracks, locking for free users, selection with player rebuilding, deletion by swipe, adding a
 * picked audio file and resolving its path. MediaStoreProvider, registered under authority media,
 * answers the path queries. The helpers open the sheet by tag TrackTAG, tap or swipe rows by
 * adapter position, and read the table through the application's repository. Rows come from
 * findViewHolderForAdapterPosition, so each check first waits until the RecyclerView has the
 * expected number of children.
 */
package com.welnerio.BassMeter

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.brimetor.shared_ecosystem.di.EcosystemDependencyFactory
import com.welnerio.BassMeter.db.BassMeterDbViewModel
import com.welnerio.BassMeter.db.BassMeterTrackDB
import com.welnerio.BassMeter.db.CRUDRepository
import com.welnerio.BassMeter.db.Tracks
import com.welnerio.BassMeter.ui.adapter.TrackAdapter
import com.welnerio.BassMeter.ui.main_screen.BassMeterViewModel
import com.welnerio.BassMeter.utils.PathUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class TrackListTest {
    /** The host's media store: one audio file, row 7. */
    class MediaStoreProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Every query returns a cursor with just the DATA column. Only a uri whose last segment is
         * 7 gets a row; any other id yields an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA)).apply {
                if (uri.lastPathSegment == "7") addRow(arrayOf("/sdcard/Music/deep_bass.mp3"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /**
     * The application exposes repository and database, which the tests use to read tracks without
     * going through the UI.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BassMeterApplication

    /**
     * count defaults to the three seeded tracks. The list is looked up again on each poll, because
     * waitFor idles the looper before every check.
     */
    private fun MainActivity.openTracks(count: Int = 3): RecyclerView {
        findViewById<View>(R.id.tracks).performClick()
        lateinit var list: RecyclerView
        AppHost.waitFor {
            list = supportFragmentManager.findFragmentByTag("TrackTAG")!!.requireView().findViewById(R.id.track_list)
            list.childCount == count
        }
        return list
    }

    /**
     * Works only for laid-out positions; a missing holder makes the cast throw.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position) as TrackAdapter.TrackAdapterViewHolder

    private fun RecyclerView.tap(position: Int) {
        row(position).itemView.performClick()
        // Idles once so work posted by the click, such as rebinding rows, runs before the
        // assertions.
        AppHost.waitFor { true }
    }

    private fun RecyclerView.swipe(position: Int) {
        // ItemTouchHelper.attachToRecyclerView adds the helper as an item decoration, and the
        // sheet's helper is the first one.
        val helper = getItemDecorationAt(0) as ItemTouchHelper
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val swipesOnly = ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
        // The callback must allow left and right swipes and no drag, the flags SwipeToDelete
        // passes to SimpleCallback.
        assertEquals(swipesOnly, callback.getMovementFlags(this, row(position)))
        // onSwiped is called directly with LEFT instead of simulating a gesture.
        callback.onSwiped(row(position), ItemTouchHelper.LEFT)
    }

    /**
     * first() blocks the test thread until the flow emits its current list.
     */
    private fun storedTracks() = runBlocking { app.repository.allTracks.first() }

    @Test
    fun listShowsSeededTracksAndTappingOneMakesItCurrent() {
        val controller = AppHost.start()
        val activity = controller.get()
        // Going to the background and back leaves one player to build per selection.
        repeat(2) { controller.pause().stop().start().resume() }
        val list = activity.openTracks()
        // Only the first seeded track is unlocked for a free user.
        assertEquals(listOf(false, true, true), (0..2).map { list.row(it).locked.visibility == View.VISIBLE })
        assertEquals("Infraction - Spice", list.row(1).trackLabel.text.toString())

        val before = activity.player()
        var built = 0
        // Counts MediaPlayer constructions from here on, so one selection must build exactly one
        // player.
        ShadowMediaPlayer.setCreateListener { _, _ -> built++ }
        list.tap(0)
        assertEquals(View.VISIBLE, list.row(0).checkedMark.visibility)
        assertEquals("Lamvalenine x Horus III - Conzept 7", activity.findViewById<TextView>(R.id.trackName).text.toString())
        assertTrue(before !== activity.player())
        assertEquals(1, built)
        // The old player is released, reaching state END, so the new one replaces it instead of
        // running beside it.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).state)

        // A free user's tap on a locked track offers the subscription and leaves it locked.
        list.tap(2)
        assertEquals("audio", AppHost.logged("offerShow")!!["offer_place"])
        assertEquals(View.VISIBLE, list.row(2).locked.visibility)
        assertEquals(View.INVISIBLE, list.row(2).checkedMark.visibility)
    }

    @Test
    fun subscriberPlaysAnyTrack() {
        val controller = AppHost.start()
        AppHost.subscribe(controller)
        val list = controller.get().openTracks()
        // After subscribe, the third row shows no lock.
        assertEquals(View.INVISIBLE, list.row(2).locked.visibility)
        list.tap(0)
        list.tap(2)
        assertEquals("Thomas Gresen Back Again", controller.get().findViewById<TextView>(R.id.trackName).text.toString())
        assertEquals(View.VISIBLE, list.row(2).checkedMark.visibility)

        // After a delete above it, the check stays on the track last tapped.
        list.swipe(1)
        AppHost.waitFor { list.childCount == 2 }
        // Deleting row 1 moves the last-tapped track from position 2 to 1, and its check moves
        // with it.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), (0..1).map { list.row(it).checkedMark.visibility })

        // A dismissed sheet leaves nothing observing the activity's view model.
        controller.get().supportFragmentManager.findFragmentByTag("TrackTAG")!!.requireView().findViewById<View>(R.id.close_dialog).performClick()
        AppHost.waitFor { controller.get().supportFragmentManager.findFragmentByTag("TrackTAG") == null }
        // No observers remain, so the dismissed sheet's observer went away with its view.
        assertFalse(ViewModelProvider(controller.get())[BassMeterViewModel::class.java].audioHandlerViewModel.hasObservers())
    }

    @Test
    fun checkedTracksUnlocksForSubscribersAndChecksOnlyUnlockedTracks() {
        AppHost.start()
        // checkedTracks is called directly: 1 is the tapped position, and false or true marks a
        // free user or a subscriber.
        val viewModel = BassMeterDbViewModel(app.repository)
        val ecosystem = EcosystemDependencyFactory.provideEcosystemRepository(app)
        // The list is rebuilt for each call because checkedTracks changes the Tracks objects in
        // place.
        fun tracks() = mutableListOf(Tracks(1, "a", "a", checked = true), Tracks(2, "b", "b", blocked = true), Tracks(3, "c", "c", blocked = true))

        val free = tracks()
        viewModel.checkedTracks(free, 1, false, TrackAdapter(), ecosystem)
        assertEquals(listOf(false, true, true), free.map { it.blocked })
        // A free user's tap on locked position 1 clears the earlier check and checks nothing. It
        // leaves the locks and shows the offer with place audio.
        assertEquals(listOf(false, false, false), free.map { it.checked })
        assertEquals("audio", AppHost.logged("offerShow")!!["offer_place"])

        val subscriber = tracks()
        viewModel.checkedTracks(subscriber, 1, true, TrackAdapter(), ecosystem)
        // A subscriber's tap clears every lock and leaves the tapped track as the only checked
        // one.
        assertEquals(listOf(false, false, false), subscriber.map { it.blocked })
        assertEquals(listOf(false, true, false), subscriber.map { it.checked })
    }

    @Test
    fun tracksAreSeededOnceWhenTheDatabaseIsCreated() {
        AppHost.start()
        AppHost.waitFor { storedTracks().size == 3 }
        assertEquals(listOf(false, true, true), storedTracks().map { it.blocked })
        app.database.close()
        BassMeterTrackDB::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        // With the database closed and INSTANCE cleared, this call opens the existing file again.
        // Three rows afterwards means opening does not seed a second time.
        val reopened = BassMeterTrackDB.getInstanceBassMeterTrack(app, CoroutineScope(kotlinx.coroutines.Dispatchers.Default))
        AppHost.waitFor { true }
        assertEquals(3, runBlocking { CRUDRepository(reopened.newBassMeterTrackDao()).allTracks.first() }.size)
    }

    @Test
    fun subscriberAddsAPickedAudioFile() {
        // Registers MediaStoreProvider under authority media so the picked content uri resolves to
        // a file path.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // Granted before start, so add_track goes straight to the picker without a permission
        // request.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE)
        val controller = AppHost.start()
        AppHost.subscribe(controller)
        val activity = controller.get()
        val list = activity.openTracks()
        activity.supportFragmentManager.findFragmentByTag("TrackTAG")!!.requireView().findViewById<View>(R.id.add_track).performClick()
        AppHost.waitFor { true }

        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, picker.action)
        // The add button starts ACTION_PICK on external audio for a result.
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, picker.data)
        // Returning row 7 yields the provider's path.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://media/external/audio/media/7")))
        AppHost.waitFor { list.childCount == 4 }
        // The new row's label is the file name without its extension.
        assertEquals("deep_bass", list.row(3).trackLabel.text.toString())
        // The stored uri is the resolved file path, not the picked content uri.
        assertEquals("/sdcard/Music/deep_bass.mp3", storedTracks()[3].uri)
    }

    @Test
    fun refusedStorageAddsNothingAndFreeUserGetsTheOffer() {
        val controller = AppHost.start()
        val activity = controller.get()
        activity.openTracks()
        val sheet = activity.supportFragmentManager.findFragmentByTag("TrackTAG")!!.requireView()
        // For a free user the text beside the button shows the offer with place add_track and
        // requests no permission.
        sheet.findViewById<View>(R.id.add_track_text).performClick()
        assertEquals("add_track", AppHost.logged("offerShow")!!["offer_place"])
        assertNull(shadowOf(activity).lastRequestedPermission)

        AppHost.subscribe(controller)
        sheet.findViewById<View>(R.id.add_track).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // Delivers a denial straight to the activity's permission-result callback.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppHost.waitFor { true }
        // generateSequence drains every started-for-result intent until null, and none of them is
        // a picker.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_PICK })
        assertEquals(3, storedTracks().size)
    }

    @Test
    fun swipingARowDeletesItsTrack() {
        val crashes = mutableListOf<Throwable>()
        val mainThread = Thread.currentThread()
        val handler = mainThread.uncaughtExceptionHandler
        // The main thread's uncaught-exception handler is swapped for one that records throwables.
        // The finally block restores it whatever happens.
        mainThread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            swipeARowAboveATappedOne()
        } finally {
            mainThread.uncaughtExceptionHandler = handler
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    private fun swipeARowAboveATappedOne() {
        val activity = AppHost.start().get()
        val list = activity.openTracks()
        // The tap's position is past the end of the list the delete leaves.
        list.tap(2)
        list.swipe(1)
        AppHost.waitFor { list.childCount == 2 }
        val remaining = listOf("Lamvalenine x Horus III - Conzept 7", "Thomas Gresen Back Again")
        // The database and the visible rows both lose only the swiped second track.
        assertEquals(remaining, storedTracks().map { it.trackName })
        assertEquals(remaining, (0..1).map { list.row(it).trackLabel.text.toString() })
    }

    @Test
    fun pathOfFileAndContentUris() {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // A file uri is answered from its own path, with no query.
        assertEquals("/sdcard/a.mp3", PathUtil.getPath(app, Uri.parse("file:///sdcard/a.mp3")))
        assertEquals("/sdcard/Music/deep_bass.mp3", PathUtil.getPath(app, Uri.parse("content://media/external/audio/media/7")))
        // Row 8 has no entry, so the empty cursor gives null.
        assertNull(PathUtil.getPath(app, Uri.parse("content://media/external/audio/media/8")))
    }
}
