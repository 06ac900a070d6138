package app.util.random

import java.io.Serializable
import platform.RandomFactory

/**
 * Base class for sources of random values.
 */
abstract class RandomSource {

    /**
     * Default implementation of [RandomSource].
     */
    companion object DEFAULT : RandomSource(), Serializable {

        /**
         * Created once when DEFAULT initializes; every nextInt call on DEFAULT delegates to this
         * instance.
         */
        private val implementation: RandomSource = RandomFactory.create()

        override fun nextInt(): Int {
            return implementation.nextInt()
        }
    }

    /**
     * Generates a random integer number.
     */
    abstract fun nextInt(): Int
}
