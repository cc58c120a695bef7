// Stand-in for libGDX's Android backend (gdx-backend-android is not served): it runs a screen's libGDX scene through
// the served headless backend (HeadlessApplication: its own loop thread, real natives, no window). That backend has
// no GL, so this one gives it a GL that draws nothing and reports every shader compiled and linked, and a graphics
// of the screen's size (the headless one reports 0x0). Only what the firework screen uses.
package com.tcg.libgdxwallpaper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

public final class HeadlessBackend {
    private HeadlessBackend() {
    }

    /** Starts listener's scene at width x height; create() runs on the backend's thread with GL and size set. */
    public static HeadlessApplication start(final ApplicationListener listener, final int width, final int height) {
        ApplicationListener sized = new ApplicationListener() {
            @Override
            public void create() {
                Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[]{GL20.class},
                        (proxy, method, args) -> {
                            if (method.getName().matches("glGet(Shader|Program)iv")
                                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                                ((IntBuffer) args[2]).put(0, GL20.GL_TRUE);
                            }
                            Class<?> type = method.getReturnType();
                            return type == int.class ? 1 : type == boolean.class ? false : type == float.class ? 0f
                                    : type == String.class ? "" : null;
                        });
                final Graphics headless = Gdx.graphics;
                Gdx.graphics = new MockGraphics() {
                    @Override
                    public int getWidth() {
                        return width;
                    }

                    @Override
                    public int getHeight() {
                        return height;
                    }

                    @Override
                    public float getDeltaTime() {
                        return headless.getDeltaTime();
                    }
                };
                listener.create();
            }

            @Override
            public void resize(int w, int h) {
                listener.resize(w, h);
            }

            @Override
            public void render() {
                listener.render();
            }

            @Override
            public void pause() {
                listener.pause();
            }

            @Override
            public void resume() {
                listener.resume();
            }

            @Override
            public void dispose() {
                listener.dispose();
            }
        };
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = 30;
        return new HeadlessApplication(sized, config);
    }
}
