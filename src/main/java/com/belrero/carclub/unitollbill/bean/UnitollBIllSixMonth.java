package com.belrero.carclub.unitollbill.bean;

/**
 * One month of the six-month bill chart (JSON "sixMonth" items); same fields as the older
 * activity.unitollbill.UnitollBIllSixMonth.
 */
public class UnitollBIllSixMonth extends com.belrero.carclub.activity.unitollbill.UnitollBIllSixMonth {
}
