/*
 * Builds konfetti Party setups for four effects: festive, explode, parade and rain. Each call
 * creates new Party objects and returns them as a list. Every Party in a list describes one
 * emitter of the same effect, so the list is meant to play as a whole.
 */
package emmo.smiletodo.app.constants

import java.util.concurrent.TimeUnit

import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

class Presets {
    companion object {
        /**
         * Fires a base burst from the bottom centre, relative (0.5, 1.0), aimed up at angle 270.
         * Three copies vary speed, spread and particle cap. Copies keep every field they don't
         * override, so all four share the 3000 ms life, the colours and the start point.
         */
        fun festive(): List<Party> {
            val party = Party(
                angle = 270,
                spread = 45,
                speed = 30F,
                maxSpeed = 50F,
                damping = 0.9f,
                size = listOf(Size.SMALL, Size.LARGE),
                timeToLive = 3000L,
                rotation = Rotation(),
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(30),
                position = Position.Relative(0.5, 1.0)
            )
            return listOf(
                party,
                party.copy(
                    speed = 55f,
                    maxSpeed = 65f,
                    spread = 10,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                ),
                party.copy(
                    speed = 50f,
                    maxSpeed = 60f,
                    spread = 120,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(40)
                ),
                party.copy(
                    speed = 65f,
                    maxSpeed = 80f,
                    spread = 10,
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(10)
                )
            )
        }

        /**
         * Fires a single burst of up to 100 particles at the absolute pixel point (x, y). Spread
         * 360 sends particles in all directions, and speeds from 0 to 30 scatter how far they
         * travel.
         */
        fun explode(x: Float, y: Float): List<Party> {
            return listOf(Party(
                speed = 0f,
                maxSpeed = 30f,
                damping = 0.9f,
                spread = 360,
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).max(100),
                position = Position.Absolute(x, y)
            ))
        }

        /**
         * Streams from the left edge's middle at angle -45 for 5 seconds at 30 particles per
         * second. A mirrored copy runs from the right edge.
         */
        fun parade(): List<Party> {
            val party = Party(
                angle = -45,
                spread = 30,
                speed = 10f,
                maxSpeed = 30f,
                damping = 0.9f,
                colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(30),
                position = Position.Relative(0.0, 0.5)
            )

            return listOf(
                party,
                party.copy(
                    angle = party.angle - 90,
                    position = Position.Relative(1.0, 0.5)
                )
            )
        }

        /**
         * Emits 100 particles per second for 5 seconds from random points along the top edge,
         * between relative (0, 0) and (1, 0).
         */
        fun rain(): List<Party> {
            return listOf(
                Party(
                    speed = 0f,
                    maxSpeed = 15f,
                    damping = 0.9f,
                    angle = 90,
                    spread = 360,
                    colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF),
                    emitter = Emitter(duration = 5, TimeUnit.SECONDS).perSecond(100),
                    position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0))
                )
            )
        }
    }
}
