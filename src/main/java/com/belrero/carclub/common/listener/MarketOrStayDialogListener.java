/*
 * Callback pair that fills a StayDialogFragment, once for the normal stay dialog and once for its
 * out-of-time version.
 */
package com.belrero.carclub.common.listener;

import com.belrero.carclub.common.widget.StayDialogFragment;

public interface MarketOrStayDialogListener {

  void setStayDialogData(StayDialogFragment dialogFragment);

  void setOutTimeStayDialogData(StayDialogFragment dialogFragment);

}
