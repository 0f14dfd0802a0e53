JNI = $(dir $(realpath $(shell which javac)))../include
test: TEST = Test

test run:
	rm -rf target
	javac -d target $$(find src -name '*.java')
	gcc -shared -fPIC -I$(JNI) -I$(JNI)/linux -o target/libDialUpDll.so stubs/DialUpDll.c
	java -ea -Djava.library.path=target -cp target jcc.DialApi.DialUpApp$(TEST)
