// Stand-in for the media player library's Player.Listener (R8 names): E state, U isPlaying, I error; all optional.
package l0;

import java.util.List;

import media.AudioAttributes;
import media.MediaItem;
import media.MediaMetadata;

public interface W_2 {
    default void A(h0_2 data, int reason) {}
    default void B(float value) {}
    default void C(MediaMetadata data) {}
    /** Playback state changed: 1 idle, 2 buffering, 3 ready, 4 ended. */
    default void E(int state) {}
    default void F(n0.c_2 data) {}
    default void G(s0_2 data) {}
    default void H(boolean flag) {}
    /** A playback error. */
    default void I(Q_2 error) {}
    default void J(int first, int second) {}
    default void K(MediaMetadata data) {}
    default void L(S_2 data) {}
    default void N(AudioAttributes data) {}
    default void P(p0_2 data) {}
    default void R(int reason, X_2 oldData, X_2 newData) {}
    default void S(n0_2 data) {}
    default void T(int value) {}
    /** isPlaying changed. */
    default void U(boolean isPlaying) {}
    default void a(int value) {}
    /** The player error changed (null when cleared). */
    default void b(Q_2 error) {}
    default void f(boolean flag) {}
    default void h(int value) {}
    default void k(U_2 data) {}
    default void r(V_2 data) {}
    default void s(boolean flag) {}
    default void t() {}
    default void u(boolean flag) {}
    default void v(List list) {}
    default void w(M_2 data) {}
    default void x(int index, MediaItem data) {}
    default void y(int value, boolean flag) {}
    default void z(int value, boolean flag) {}
}
