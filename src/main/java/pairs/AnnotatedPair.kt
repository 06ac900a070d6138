/*
 * Pairs a Descriptor with a Payload; a nested class pairs a Descriptor.Spec with a Payload.Part.
 */
package pairs

import descriptor.Descriptor
import payload.Payload

class AnnotatedPair(val first: Descriptor, val second: Payload) {
    class AnnotatedPairSpec(val first: Descriptor.Spec, val second: Payload.Part)
}
