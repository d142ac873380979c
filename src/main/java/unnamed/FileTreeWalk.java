/*
 * Lazily walks a file tree depth-first as an iterable sequence, visiting each directory either
 * before its contents or after them. The iterator keeps a stack of per-directory nodes. Each node
 * hands out its own entries one at a time, and a subdirectory entry pushes a new node unless the
 * stack already holds maxDepth nodes. A root that is a plain file yields only itself, and a root
 * that is neither file nor directory yields nothing. A directory is listed only when its node
 * first needs a child.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

public final class FileTreeWalk implements ItemSequence {
    public final WalkDirection direction;
    /**
     * Most directory nodes allowed on the stack at once. With 1, the walk yields the root and its
     * direct entries without descending.
     */
    public final int maxDepth;
    public final File root;

    public abstract static class FileNode {
        public final File file;

        public FileNode(File root) {
            this.file = root;
        }

        public abstract File nextFile();
    }

    public abstract static class DirectoryNode extends FileNode {
        public DirectoryNode(File file) {
            super(file);
        }
    }

    public final class WalkIterator extends ComputingIterator {
        public final ArrayDeque stack;

        public WalkIterator() {
            ArrayDeque deque = new ArrayDeque();
            this.stack = deque;
            // A root that is neither directory nor file, such as a missing path, sets state 2 at
            // once, so the sequence is empty.
            if (FileTreeWalk.this.root.isDirectory()) {
                deque.push(createNode(FileTreeWalk.this.root));
            } else if (FileTreeWalk.this.root.isFile()) {
                deque.push(new SingleFileNode(FileTreeWalk.this.root));
            } else {
                this.state = 2;
            }
        }

        @Override // unnamed.ComputingIterator
        public final void computeNext() {
            File nextFile;
            while (true) {
                ArrayDeque deque = this.stack;
                // Peek, not pop: a node stays on the stack until it runs out of entries.
                FileNode fileNode = (FileNode) deque.peek();
                if (fileNode == null) {
                    nextFile = null;
                    break;
                }
                nextFile = fileNode.nextFile();
                if (nextFile == null) {
                    deque.pop();
                    continue;
                }
                // Yield without descending when the entry is the node's own directory, a
                // non-directory, or the stack is at the depth limit. Otherwise push a node for the
                // subdirectory and loop, so that node produces the directory itself. Example:
                // top-down over a/ containing b/ yields a, then pushes b's node, which yields b.
                if (nextFile.equals(fileNode.file) || !nextFile.isDirectory() || deque.size() >= FileTreeWalk.this.maxDepth) {
                    break;
                }
                deque.push(createNode(nextFile));
            }
            // state 1: a value is ready, state 2: iteration is done
            if (nextFile != null) {
                this.nextValue = nextFile;
                this.state = 1;
            } else {
                this.state = 2;
            }
        }

        /**
         * Ordinal 0 gives a top-down node that visits the directory before its entries, and
         * ordinal 1 gives a bottom-up node that visits it after; any other ordinal is unreachable.
         */
        public final DirectoryNode createNode(File file) {
            int ordinal = FileTreeWalk.this.direction.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    return new BottomUpDirectoryNode(file);
                }
                Logger2.unreachable();
                return null;
            }
            return new TopDownDirectoryNode(file);
        }

        final FileTreeWalk outer() {
            return FileTreeWalk.this;
        }

        public final class SingleFileNode extends FileNode {
            /**
             * Set on the first call so the file is returned exactly once.
             */
            public boolean visited;

            public SingleFileNode(File file) {
                super(file);
            }

            @Override // unnamed.FileTreeWalk.FileNode
            public final File nextFile() {
                if (this.visited) {
                    return null;
                }
                this.visited = true;
                return this.file;
            }
        }

        public final class TopDownDirectoryNode extends DirectoryNode {
            public File[] children;
            public int index;
            public boolean rootVisited;

            public TopDownDirectoryNode(File file) {
                super(file);
            }

            @Override // unnamed.FileTreeWalk.FileNode
            public final File nextFile() {
                boolean visited = this.rootVisited;
                WalkIterator walkIterator = WalkIterator.this;
                File root = this.file;
                // The first call returns the directory itself, before any listing is taken.
                if (!visited) {
                    walkIterator.outer().getClass();
                    this.rootVisited = true;
                    return root;
                }
                File[] children = this.children;
                if (children == null || this.index < children.length) {
                    if (children == null) {
                        // Listing happens on the second call. A null result, meaning the directory
                        // could not be read, and an empty listing both end the node.
                        File[] listFiles = root.listFiles();
                        this.children = listFiles;
                        if (listFiles == null) {
                            walkIterator.outer().getClass();
                        }
                        File[] listed = this.children;
                        if (listed == null || listed.length == 0) {
                            walkIterator.outer().getClass();
                            return null;
                        }
                    }
                    File[] current = this.children;
                    int i = this.index;
                    // The post-increment hands out entries in listing order.
                    this.index = i + 1;
                    return current[i];
                }
                walkIterator.outer().getClass();
                return null;
            }
        }

        public final class BottomUpDirectoryNode extends DirectoryNode {
            public File[] children;
            public int index;
            public boolean listFailed;
            public boolean rootVisited;

            public BottomUpDirectoryNode(File file) {
                super(file);
            }

            @Override // unnamed.FileTreeWalk.FileNode
            public final File nextFile() {
                boolean failed = this.listFailed;
                File file = this.file;
                WalkIterator walkIterator = WalkIterator.this;
                // Lists on the first call unless a previous listing failed; listFailed keeps a
                // null result from being retried on every call.
                if (!failed && this.children == null) {
                    FileTreeWalk outer = walkIterator.outer();
                    outer.getClass();
                    File[] listFiles = file.listFiles();
                    this.children = listFiles;
                    if (listFiles == null) {
                        this.listFailed = true;
                        FileTreeWalk outer2 = walkIterator.outer();
                        outer2.getClass();
                    }
                }
                File[] children = this.children;
                if (children != null) {
                    int i = this.index;
                    // All entries come first, then the directory itself once, then null. Example:
                    // a directory holding x and y returns x, y, the directory, null.
                    if (i < children.length) {
                        File[] current = this.children;
                        int i2 = this.index;
                        this.index = i2 + 1;
                        return current[i2];
                    }
                }
                if (!this.rootVisited) {
                    this.rootVisited = true;
                    return file;
                }
                FileTreeWalk outer3 = walkIterator.outer();
                outer3.getClass();
                return null;
            }
        }
    }

    public FileTreeWalk(File start, WalkDirection direction) {
        // Unbounded depth.
        this(start, direction, Integer.MAX_VALUE);
    }

    /**
     * Same root and direction with depth 1, which still yields the root itself along with its
     * direct entries.
     */
    public final FileTreeWalk childrenOnly() {
        return new FileTreeWalk(this.root, this.direction, 1);
    }

    @Override // unnamed.ItemSequence
    public final Iterator iterator() {
        return new WalkIterator();
    }

    public FileTreeWalk(File file, WalkDirection direction, int maxDepth) {
        this.root = file;
        this.direction = direction;
        this.maxDepth = maxDepth;
    }

    /**
     * Defaults constructor: bit value 2 in mask replaces the passed direction with TOP_DOWN, and
     * depth is unbounded.
     */
    public FileTreeWalk(File file, WalkDirection direction, int mask, ConstructorMarker marker) {
        this(file, (mask & 2) != 0 ? WalkDirection.TOP_DOWN : direction);
    }
}
