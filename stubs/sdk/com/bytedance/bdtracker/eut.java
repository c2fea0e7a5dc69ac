// Stand-in for the ad SDK's ad listener (the SDK itself is not available here).
package com.bytedance.bdtracker;

/**
 * Ad callbacks: a() loaded, a(String) failed, b() shown, c() clicked, d() closed, h() reward
 * earned; the rest are optional.
 */
public interface eut {
    void a();

    void a(String error);

    default void b() {
    }

    default void c() {
    }

    default void d() {
    }

    default void e() {
    }

    default void f() {
    }

    default void g() {
    }

    default void h() {
    }
}
