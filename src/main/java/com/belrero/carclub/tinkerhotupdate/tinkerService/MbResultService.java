package com.belrero.carclub.tinkerhotupdate.tinkerService;

import com.quabenia.sample.android.service.SampleResultService;

/**
 * 补丁合成结果服务（旧名，处理同SampleResultService）
 */
public class MbResultService extends SampleResultService {
}
