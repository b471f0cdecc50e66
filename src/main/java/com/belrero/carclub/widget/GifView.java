/*
 * Decodes a GIF into an android.graphics.Movie and animates it by redrawing itself.
 * setMovieResource decodes on the calling thread. displayWebGif downloads on a new thread and
 * posts the decode back to the view's thread. setMovie resets the loop start and requests layout;
 * onMeasure then sizes the view from the movie. On each draw, onDraw picks the frame from the
 * elapsed time and calls invalidate, which schedules the next draw.
 */
package com.belrero.carclub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plays a GIF from a raw resource (setMovieResource) or from the network (displayWebGif), looping,
 * scaled to the view's size. initMovieStart sets the start time of the loop (0: start over on the
 * next frame).
 */
public class GifView extends View {

    /**
     * Shared by every GifView; the first download that finds it null creates it.
     */
    private static OkHttpClient client;

    private Movie movie;
    /**
     * Uptime in ms at which the current loop began. 0 means not started yet, and the next onDraw
     * sets it to the current time.
     */
    private long movieStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Movie is drawn by the software renderer only.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int resId) {
        InputStream in = getResources().openRawResource(resId);
        try {
            // Movie.decodeStream can return null; setMovie then stores null, and onMeasure and
            // onDraw fall back to plain View behaviour.
            setMovie(Movie.decodeStream(in));
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A non-zero value is read as an uptime in ms. For example, passing SystemClock.uptimeMillis()
     * - 500 makes the next frame show the movie 500 ms in, taken modulo its duration.
     */
    public void initMovieStart(long movieStart) {
        this.movieStart = movieStart;
    }

    /**
     * Downloads the GIF at url and plays it; nothing changes when it cannot be loaded.
     */
    public void displayWebGif(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (client == null) {
                        client = new OkHttpClient();
                    }
                    // Blocks only this background thread. The status code is not checked; bytes
                    // that are not a GIF simply fail to decode below and are ignored.
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    final byte[] bytes = response.body().bytes();
                    response.close();
                    // setMovie calls requestLayout and invalidate, so the decode and the update
                    // are posted to the view's thread rather than run on this worker thread.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            Movie webMovie = Movie.decodeByteArray(bytes, 0, bytes.length);
                            if (webMovie != null) {
                                setMovie(webMovie);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any network failure, I/O failure or missing body is only printed; the view
                    // keeps whatever it showed before.
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void setMovie(Movie movie) {
        this.movie = movie;
        // Resetting the start makes a newly set movie begin at its first frame on the next draw.
        movieStart = 0;
        // The measured size depends on the movie's width and height, so a new layout pass is
        // needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // resolveSize keeps the movie's own size unless the parent limits it. For a movie 200 px
        // wide, AT_MOST 150 gives 150, EXACTLY 300 gives 300, and UNSPECIFIED gives 200.
        setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec),
                resolveSize(movie.height(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative movie size would make the scale factors below divide by zero.
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // A single-frame GIF reports a duration of 0. The 1000 ms fallback keeps the modulo from
        // dividing by zero, and setTime then stays within 0..999.
        int duration = movie.duration() > 0 ? movie.duration() : 1000;
        // Example: the loop started at uptime 10,000, now is 12,500 and the duration is 1,000, so
        // setTime(500) is called, half-way through the third loop.
        movie.setTime((int) ((now - movieStart) % duration));
        canvas.save();
        // Width and height are scaled separately, so the aspect ratio is not kept. A 100×50 movie
        // in a 200×200 view is scaled by 2 and 4.
        canvas.scale((float) getWidth() / movie.width(), (float) getHeight() / movie.height());
        movie.draw(canvas, 0, 0);
        canvas.restore();
        // Invalidating from inside onDraw schedules another draw at once, so the animation keeps
        // running for as long as a movie is set and the view is drawn.
        invalidate();
    }
}
