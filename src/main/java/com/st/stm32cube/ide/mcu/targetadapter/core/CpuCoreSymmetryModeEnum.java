/*
 * Enum of the SMP and AMP symmetry modes, with case-insensitive parsing, fixed display strings and
 * a default.
 */
package com.st.stm32cube.ide.mcu.targetadapter.core;

import java.util.Locale;

/**
 * The modes of the CPU Cores for selection.
 */

public enum CpuCoreSymmetryModeEnum {
	SMP, AMP;

	public static CpuCoreSymmetryModeEnum fromString(String symmetryModeStr) {
		if (symmetryModeStr != null) {
			switch (symmetryModeStr.toLowerCase(Locale.ENGLISH)) {
			case "smp": //$NON-NLS-1$
				return SMP;
			case "amp": //$NON-NLS-1$
				return AMP;
			default:
				break;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		switch (this) {
		case SMP:
			return "SMP"; //$NON-NLS-1$
		case AMP:
			return "AMP"; //$NON-NLS-1$
		default:
			return super.toString();
		}
	}

	public static CpuCoreSymmetryModeEnum getDefault() {
		// AMP is also what the CpuCoreMode constructors fall back to when no symmetry mode is
		// given.
		return AMP;
	}
}
