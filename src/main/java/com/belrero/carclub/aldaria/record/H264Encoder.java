/*
 * Writes an H.264 Annex-B byte stream into an MP4 file through MediaMuxer. Callers set the output
 * path and then pass frames to onFrame. Until the muxer exists, each frame goes to parseSpsAndPps,
 * which waits for a frame whose first NAL unit is an SPS. From that frame it cuts out the SPS and
 * PPS, starts the muxer with them as codec-specific data and writes the frame as the first sample.
 * After that, frames go straight to the single video track, with timestamps measured from the
 * first written sample, and stop or stop1 finalizes the file and clears the flags.
 */
package com.belrero.carclub.aldaria.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class H264Encoder {
    private static final String TAG = "H264Encoder";
    private int mWidth;
    private int mHeight;
    private int mFps;
    private MediaMuxer mMediaMuxer;
    /**
     * Track index returned by addTrack and passed to every writeSampleData call.
     */
    private int mIndex;
    /**
     * Microsecond clock value taken at the first written sample; zero means no sample has been
     * timed yet.
     */
    private long mTime;
    /**
     * isInitedMuxer becomes true only after start() succeeds. isParsingFrame keeps parseSpsAndPps
     * from re-entering while a muxer is set up, and stays true once one is running.
     */
    private boolean isInitedMuxer;
    private boolean isParsingFrame;
    private String path;

    public H264Encoder(int width, int height, int fps){
        mWidth = width;
        mHeight = height;
        mFps = fps;
    }

    private void initMediaMuxer(byte[] sps, byte[] pps){
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFps);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);

        // csd-0 and csd-1 carry the SPS and PPS with their four-byte start codes still attached,
        // exactly as parseSpsAndPps cut them.
        format.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
        format.setByteBuffer("csd-1", ByteBuffer.wrap(pps));

        try {
            mMediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mIndex = mMediaMuxer.addTrack(format);
            // The flag is set only after start(). On any failure the muxer is released, so onFrame
            // keeps routing frames to parsing.
            mMediaMuxer.start();
            isInitedMuxer = true;
        } catch (Exception e) {
            e.printStackTrace();
            if (mMediaMuxer != null) {
                mMediaMuxer.release();
                mMediaMuxer = null;
            }
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    private void parseSpsAndPps(byte[] frame, int length){
        Log.d(TAG, "initSpsAndPps() length: "+ length);
        if(isParsingFrame) return;
        // Byte 4 is the NAL header after a 00 00 00 01 start code, and its low five bits give the
        // type, so 0x67 & 0x1f = 7 marks an SPS.
        if((frame[4] & 0x1f) == 0x7){
            isParsingFrame = true;

            List<Integer> indexList = new ArrayList<>();

            byte[] bytes = new byte[length];
            System.arraycopy(frame, 0, bytes, 0, bytes.length);

            // Records each four-byte start code. The SPS runs from the first to the second and the
            // PPS from the second to the third, so offsets 0, 14 and 22 give a 14-byte SPS and an
            // 8-byte PPS.
            for (int i = 0; i < bytes.length - 3; i++){
                if(bytes[i] == 0 && bytes[i + 1] == 0 && bytes[i + 2] == 0 && bytes[i + 3] == 1){
                    indexList.add(i);
                }
            }

            // With fewer than three start codes, get() throws. The catch in onFrame then clears
            // isParsingFrame so a later SPS frame can retry.
            int spsLength = indexList.get(1) - indexList.get(0);
            byte[] sps = new byte[spsLength];
            System.arraycopy(bytes, indexList.get(0), sps, 0, spsLength);

            int  ppsLength = indexList.get(2) - indexList.get(1);
            byte[] pps = new byte[ppsLength];
            System.arraycopy(bytes, indexList.get(1), pps, 0, ppsLength);

            Log.d(TAG, "initSpsAndPps() parse frame end");

            initMediaMuxer(sps, pps);
            // The muxer is now started, so this call takes the writing branch and stores the SPS
            // frame as the first, key-flagged sample.
            onFrame(bytes, 0, length, true);
            // If muxer setup failed, the nested onFrame call hit the guard at the top and
            // returned, and this line reopens parsing for the next SPS frame.
            isParsingFrame = isInitedMuxer;
        }
    }

    /**
     * 写入一帧数据，复用器未初始化时先解析 SPS/PPS
     * @param frame 帧数据
     */
    public void onFrame(byte[] frame, int offset, int length, boolean isFirstIframe) {
        try {
            if (isInitedMuxer) {
                Log.i(TAG, "onFrame() "+ 1 +" isFirstIframe:"+ isFirstIframe);
                long time = 0;
                // The first written sample gets time 0 and fixes mTime, so a frame arriving 40000
                // µs later gets presentationTimeUs 40000.
                if (mTime == 0) {
                    mTime = System.nanoTime() / 1000;
                } else {
                    time = (System.nanoTime() / 1000 - mTime);
                }
                ByteBuffer buffer = ByteBuffer.allocate(length);
                buffer.put(frame, 0, length);

                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                bufferInfo.offset = offset;
                bufferInfo.size = length;
                // Only samples whose first NAL unit is an SPS or an IDR slice are flagged as sync frames.
                int nalType = frame[4] & 0x1f;
                bufferInfo.flags = (nalType == 5 || nalType == 7) ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;  //标识是同步帧
                bufferInfo.presentationTimeUs = time;
                Log.i(TAG, "onFrame() "+ 2 +" isFirstIframe:"+ isFirstIframe);

                // 写入文件
                mMediaMuxer.writeSampleData(mIndex, buffer, bufferInfo);
            } else {
                parseSpsAndPps(frame, length);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the guard only before the muxer exists, so a failed write after start does
            // not restart parsing.
            if (!isInitedMuxer) isParsingFrame = false;
        }
    }

    /**
     * 结束录制
     */
    public void stop() {
        if (mMediaMuxer != null) {
            try {
                mMediaMuxer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even if stop() throws, so the muxer is released and the next SPS frame starts a fresh parse.
                mMediaMuxer.release();
                isInitedMuxer = false;
                isParsingFrame = false;
                mMediaMuxer = null;
            }
        }
    }

    /**
     * Same teardown as stop, but it returns the output path so the caller can locate the finished
     * file.
     */
    public String stop1() {
        if (mMediaMuxer != null) {
            try {
                mMediaMuxer.stop();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mMediaMuxer.release();
                isInitedMuxer = false;
                isParsingFrame = false;
                mMediaMuxer = null;
            }
        }
        return path;
    }
}
