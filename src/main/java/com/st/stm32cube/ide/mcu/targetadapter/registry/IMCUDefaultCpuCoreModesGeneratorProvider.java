/*
 * Contract for extensions that supply, for a given target object, a generator of default CPU core
 * modes.
 */
package com.st.stm32cube.ide.mcu.targetadapter.registry;

import com.st.stm32cube.ide.mcu.productdb.core.ITargetObject;
import com.st.stm32cube.ide.mcu.targetadapter.core.IMxUDefaultCpuCoreModesGenerator;

public interface IMCUDefaultCpuCoreModesGeneratorProvider {

    public IMxUDefaultCpuCoreModesGenerator getDefaultCpuCoreModesGenerator(ITargetObject target);

}
