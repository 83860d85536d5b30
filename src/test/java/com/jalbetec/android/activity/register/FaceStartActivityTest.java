/*
 * Reaches the face-start screen through the real-name flow of RegisterInfoActivityTest, taking the
 * other way on the way-choice screen. It checks that pressing start only shows a wait toast and
 * starts no activity.
 */
package com.jalbetec.android.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.jalbetec.android.Launcher;
import com.jalbetec.android.R;
import com.jalbetec.android.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Face verification in the app (Baidu SDK), whose licence this build doesn't have. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceStartActivityTest {

    @Test
    public void refusedFaceLicenceLeavesTheStartButtonAskingToWait() throws Exception {
        // A thread-safe list, because the request listener that openRealNameScreen installs
        // appends to it while the test reads it.
        List<String> answered = new CopyOnWriteArrayList<>();
        // Rider 10021 and account 2021, because passIdCheck types that rider's card name and
        // number.
        RegisterInfoActivity sfz = RegisterInfoActivityTest.openRealNameScreen(10021, 2021, answered);
        Activity way = Launcher.launch(RegisterInfoActivityTest.passIdCheck(sfz, answered));
        way.findViewById(R.id.btn_other).performClick();
        Activity face = TestSupport.follow(way);
        assertEquals(FaceStartActivity.class, face.getClass());

        // Clears the intents started so far, so the null check below sees only what the start
        // button launches.
        shadowOf(face).clearNextStartedActivities();
        face.findViewById(R.id.btn_face_start).performClick();
        // Idling gives the press time to launch a screen or show a toast before either is checked.
        Launcher.idle(200);
        assertEquals("初始化中，请稍候...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(face).getNextStartedActivity());
    }
}
