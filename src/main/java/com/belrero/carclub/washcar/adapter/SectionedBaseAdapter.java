package com.belrero.carclub.washcar.adapter;

/**
 * 分组列表适配器，与 AbstractSectionedBaseAdapter 相同
 */
public abstract class SectionedBaseAdapter extends AbstractSectionedBaseAdapter {
}
