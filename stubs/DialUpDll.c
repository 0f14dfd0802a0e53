/* Stand-in for DialUpDll, the Windows dial-up (RAS) library. */
#include <jni.h>
#include <glob.h>
#include <stdio.h>
#include <string.h>
#include <sys/stat.h>
#include <unistd.h>

#define NATIVE(type, name, ...) JNIEXPORT type JNICALL Java_jcc_DialApi_DialUpApp_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)
#define FIELD 256 /* bytes of each field in an entry's file */

static char book[FIELD] = "rasphone", path[2 * FIELD];

static char *Copy(JNIEnv *env, jstring value, char *text)
{
	const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
	snprintf(text, FIELD, "%s", chars);
	(*env)->ReleaseStringUTFChars(env, value, chars);
	return text;
}

static char *EntryPath(JNIEnv *env, jstring entryName)
{
	Copy(env, entryName, path + sprintf(path, "%s/", book));
	return path;
}

static int Write(JNIEnv *env, jstring entryName, const char *mode, int first, int count, jstring values[])
{
	char field[FIELD];
	FILE *file = fopen(EntryPath(env, entryName), mode);
	if (file == NULL)
		return 1;
	fseek(file, first * FIELD, SEEK_SET);
	for (int i = 0; i < count; i++)
		fwrite(Copy(env, values[i], field), FIELD, 1, file);
	return fclose(file);
}

static jobjectArray Read(JNIEnv *env, jstring entryName, int first, int count)
{
	char field[FIELD];
	FILE *file = fopen(EntryPath(env, entryName), "rb");
	if (file == NULL)
		return NULL;
	fseek(file, first * FIELD, SEEK_SET);
	jobjectArray result = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (int i = 0; i < count && fread(field, FIELD, 1, file); i++)
		(*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, field));
	fclose(file);
	return result;
}

NATIVE(jint, OpenPhoneBook, jstring phoneBookPath)
{
	Copy(env, phoneBookPath, book);
	return 0;
}

NATIVE(jobjectArray, EnumEntries)
{
	glob_t found;
	sprintf(path, "%s/*", book);
	glob(path, 0, NULL, &found);
	jobjectArray result = (*env)->NewObjectArray(env, found.gl_pathc, (*env)->FindClass(env, "java/lang/String"), NULL);
	for (size_t i = 0; i < found.gl_pathc; i++)
		(*env)->SetObjectArrayElement(env, result, i, (*env)->NewStringUTF(env, strrchr(found.gl_pathv[i], '/') + 1));
	globfree(&found);
	return result;
}

NATIVE(jint, NewDialUpConnection, jstring entryName, jstring device, jstring phoneNumber, jstring userName, jstring passWord, jstring domain, jstring pDns, jstring sDns)
{
	mkdir(book, 0777);
	return Write(env, entryName, "wbx", 0, 7, (jstring[]) {phoneNumber, device, pDns, sDns, userName, passWord, domain});
}

NATIVE(jobjectArray, GetEntryProperties, jstring entryName)
{
	return Read(env, entryName, 0, 4);
}

NATIVE(jint, SetEntryProperties, jstring entryName, jstring phoneNumber, jstring device, jstring pDnsIPStr, jstring sDnsIPStr)
{
	return Write(env, entryName, "r+b", 0, 4, (jstring[]) {phoneNumber, device, pDnsIPStr, sDnsIPStr});
}

NATIVE(jobjectArray, GetDialEntryParas, jstring entryName)
{
	return Read(env, entryName, 4, 3);
}

NATIVE(jint, SetDialUpParas, jstring entryName, jstring userName, jstring passWord, jstring domain)
{
	return Write(env, entryName, "r+b", 4, 3, (jstring[]) {userName, passWord, domain});
}

NATIVE(jint, RenameEntry, jstring originalEntryName, jstring newEntryName)
{
	char from[2 * FIELD];
	strcpy(from, EntryPath(env, originalEntryName));
	return link(from, EntryPath(env, newEntryName)) || unlink(from);
}

NATIVE(jint, DeleteEntry, jstring entryName)
{
	return unlink(EntryPath(env, entryName));
}
