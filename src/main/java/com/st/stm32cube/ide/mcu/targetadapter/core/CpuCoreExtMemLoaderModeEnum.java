/*
 * Single-value enum for the external-memory-loader core mode, with case-insensitive parsing from
 * text, a fixed display string and a default.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import java.util.Locale;

/**
 * The modes of the CPU Cores for selection.
 */

public enum CpuCoreExtMemLoaderModeEnum {
	ExtMemLoader;

	public static CpuCoreExtMemLoaderModeEnum fromString(String extmemModeStr) {
		if (extmemModeStr != null) {
			switch (extmemModeStr.toLowerCase(Locale.ENGLISH)) {
			case "extmemloader": //$NON-NLS-1$
				return ExtMemLoader;
			default:
				break;
			}
		}
		// Null, or any text other than "extmemloader" in any letter case, yields null instead of
		// throwing as Enum.valueOf would.
		return null;
	}

	@Override
	public String toString() {
		switch (this) {
		case ExtMemLoader:
			return "ExtMemLoader"; //$NON-NLS-1$
		default:
			return super.toString();
		}
	}

	public static CpuCoreExtMemLoaderModeEnum getDefault() {
		return ExtMemLoader;
	}
}
