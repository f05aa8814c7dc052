package emmo.app.common.util

import java.math.BigDecimal
import java.math.RoundingMode

object Arith {

    /**
     * A ratio as a whole percentage, rounded half up: 0.4516 gives "45%", 1.0 gives "100%".
     */
    fun convert2Rate(value: Double): String {
        return BigDecimal.valueOf(value).multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP).toPlainString() + "%"
    }
}
