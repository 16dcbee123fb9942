// Stand-in for an internal of transport-runtime (not served): TransportContext and its Builder.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.util.PriorityMapping;

public final class TransportContext {
    public final String backendName;
    public final PriorityMapping.Priority priority;
    public final byte[] extras;

    public TransportContext(String backendName, PriorityMapping.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** builder() */
    public static Builder a() {
        return new Builder();
    }

    /** TransportContext.Builder */
    public static final class Builder {
        public String backendName;
        public PriorityMapping.Priority priority = PriorityMapping.Priority.DEFAULT;
        /** extras */
        public byte[] E;

        /** setBackendName(String) */
        public void S(String backendName) {
            this.backendName = backendName;
        }

        /** setPriority(Priority) */
        public void T(PriorityMapping.Priority priority) {
            // Accepts null without complaint, while the real builder's setter throws; the setters
            // here also return nothing rather than the builder.
            this.priority = priority;
        }

        /** build() */
        public TransportContext l() {
            if (backendName == null) {
                throw new IllegalStateException("Missing required properties: backendName");
            }
            return new TransportContext(backendName, priority, E);
        }
    }
}
