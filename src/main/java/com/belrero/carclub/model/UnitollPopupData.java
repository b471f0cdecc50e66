package com.belrero.carclub.model;

/**
 * A filter entry of the unitoll detail popup: icon, name and whether it is checked.
 */
public class UnitollPopupData {
	private int imgId;
	private String typeName;
	private boolean check;

	public UnitollPopupData(int imgId, String typeName, boolean check) {
		this.imgId = imgId;
		this.typeName = typeName;
		this.check = check;
	}

	public int getImgId() {
		return imgId;
	}

	public String getTypeName() {
		return typeName;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}
}
